package com.yg.xmxx;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the game's server, on this machine (127.0.0.1): /num answers the pay-strategy
 * number it was started with, /cdkey?code= the coins of a redeem code it was given (0 for others).
 */
public class GameServer implements AutoCloseable {

	private final HttpServer server;

	public GameServer(int port, String number, Map<String, Integer> codes) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/num", exchange -> answer(exchange, number));
		server.createContext("/cdkey", exchange -> {
			String code = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replace("code=", ""),
					StandardCharsets.UTF_8);
			answer(exchange, String.valueOf(codes.getOrDefault(code, 0)));
		});
		server.start();
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
