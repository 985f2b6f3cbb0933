package telegrambot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for Telegram's Bot API server and one private chat, for running the bot where Telegram
 * can't be reached. Serves deleteWebhook, getUpdates, sendMessage and editMessageText under
 * /bot<token>/ on 127.0.0.1. Each line typed reaches the bot as a message from the chat's user;
 * "tap N" presses the button with callback data N under the bot's last message. Every message
 * the bot sends or edits is shown with its buttons.
 */
public class BotApiStub {
	static final ObjectMapper JSON = new ObjectMapper();
	static final Map<String, Object> USER = Map.of("id", 7, "is_bot", false, "first_name", "Player");
	static final Map<String, Object> BOT = Map.of("id", 1, "is_bot", true, "first_name", "Bot");
	static final Map<String, Object> CHAT = Map.of("id", 7, "type", "private");
	final BlockingQueue<Map<String, Object>> updates = new LinkedBlockingQueue<>();
	final AtomicInteger ids = new AtomicInteger();
	final Consumer<String> screen;
	final HttpServer server;
	volatile Map<String, Object> last = message(0, "", BOT);

	public BotApiStub(int port, Consumer<String> screen) throws IOException {
		this.screen = screen;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::handle);
		server.start();
	}

	/** Arguments: the port. */
	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		BotApiStub stub = new BotApiStub(Integer.parseInt(args[0]), out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			stub.type(line);
	}

	public void type(String line) {
		Map<String, Object> update = new HashMap<>(Map.of("update_id", ids.incrementAndGet()));
		if (line.startsWith("tap "))
			update.put("callback_query", Map.of("id", "" + ids.get(), "from", USER, "chat_instance", "7", "data",
					line.substring(4).trim(), "message", last));
		else
			update.put("message", message(ids.incrementAndGet(), line, USER));
		updates.add(update);
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		JsonNode request = JSON.readTree(exchange.getRequestBody());
		Object result = null;
		// Only the last path segment is read, so any token is accepted, unlike Telegram, which
		// answers a wrong token with 401.
		switch (path.substring(path.lastIndexOf('/') + 1).toLowerCase()) {
		case "deletewebhook":
			result = true;
			break;
		case "getupdates":
			List<Object> list = new ArrayList<>();
			try {
				// offset and limit are ignored and each update is handed out once, whereas
				// Telegram keeps updates until a later offset confirms them.
				Object first = updates.poll(request.path("timeout").asInt(), TimeUnit.SECONDS);
				if (first != null)
					list.add(first);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			updates.drainTo(list);
			result = list;
			break;
		case "sendmessage":
			// chat_id is ignored, so every message goes to the one chat.
			result = show(ids.incrementAndGet(), request);
			break;
		case "editmessagetext":
			// Any message_id is accepted, and identical text gives no "message is not modified"
			// error, unlike Telegram.
			result = show(request.path("message_id").asInt(), request);
		}
		byte[] body = JSON.writeValueAsBytes(result == null ? Map.of("ok", false, "description", "Not Found")
				: Map.of("ok", true, "result", result));
		// Errors also come with status 200 and no error_code, whereas Telegram sends the matching
		// HTTP status.
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	Map<String, Object> show(int id, JsonNode request) {
		String keys = "";
		for (JsonNode row : request.path("reply_markup").path("inline_keyboard"))
			for (JsonNode key : row)
				keys += "[" + key.path("callback_data").asText() + " " + key.path("text").asText() + "] ";
		screen.accept(request.path("text").asText() + "\n" + keys);
		return last = message(id, request.path("text").asText(), BOT);
	}

	static Map<String, Object> message(int id, String text, Map<String, Object> from) {
		return Map.of("message_id", id, "date", (int) (System.currentTimeMillis() / 1000), "chat", CHAT, "from", from,
				"text", text);
	}

}
