/*
 * Runs the bot end to end against BotApiStub on a local port, pushing every shown message into a
 * queue that until waits on.
 */
package telegrambot;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Predicate;

import org.junit.Test;

public class BotTest {
	BlockingQueue<String> chat = new LinkedBlockingQueue<>();

	String until(Predicate<String> shown) throws InterruptedException {
		String text;
		// Discards shown texts until one passes the test; it blocks, so only the test timeout ends
		// a wait that never succeeds.
		while (!shown.test(text = chat.take()))
			;
		return text;
	}

	BotApiStub start(BotApiStub stub) throws Exception {
		// Port 0 lets the system pick a free port, and the base URL points the bot at the stub.
		Main.main(new String[] { "1:T", "snakebot", "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/bot" });
		stub.type("/start");
		return stub;
	}

	@Test(timeout = 60000)
	public void playsUntilGameOver() throws Exception {
		BotApiStub stub = start(new BotApiStub(0, chat::add));
		String board = until(text -> text.contains("@"));
		assertTrue(board.startsWith("██████████████████\n█                █\n"));
		// split index 9 is the snake's line y = 9, and a board text ends with its buttons, the
		// last one being "[4 Up] ".
		assertTrue(board.split("\n")[9].contains("@") && board.endsWith("[4 Up] "));
		stub.type("tap 4");
		until(text -> text.contains("@") && text.split("\n")[8].contains("@"));
		until(text -> text.startsWith("Game Over"));
	}

	@Test(timeout = 60000)
	public void keepsPaceWhenEditsFail() throws Exception {
		long begun = System.nanoTime();
		start(new BotApiStub(0, text -> {
			// Every text containing the snake fails in the stub, so no board edit reaches the
			// chat.
			if (text.contains("@"))
				throw new IllegalStateException();
			chat.add(text);
		}));
		until(text -> text.startsWith("Game Over"));
		// 9e9 nanoseconds is 9 seconds: even with every edit failing, the game takes longer than
		// that to end.
		assertTrue(System.nanoTime() - begun > 9e9);
	}

}
