/*
 * Each /start sends a "Snake" message with one row of four direction buttons and starts a
 * SnakeGame on its own thread. That game gets the player's id, an edit request that already
 * carries the same keyboard, and the sent message. Button presses arrive as callback queries, and
 * their data is stored in the shared static PlayerkeyDown map under the presser's user id. That
 * map is the only state linking this class to running games.
 */
package telegrambot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.telegram.telegrambots.bots.DefaultBotOptions;
import org.telegram.telegrambots.bots.TelegramLongPollingBot;
import org.telegram.telegrambots.meta.api.methods.send.SendMessage;
import org.telegram.telegrambots.meta.api.methods.updatingmessages.EditMessageText;
import org.telegram.telegrambots.meta.api.objects.Message;
import org.telegram.telegrambots.meta.api.objects.Update;
import org.telegram.telegrambots.meta.api.objects.replykeyboard.InlineKeyboardMarkup;
import org.telegram.telegrambots.meta.api.objects.replykeyboard.buttons.InlineKeyboardButton;
import org.telegram.telegrambots.meta.exceptions.TelegramApiException;

import telegrambot.snake.SnakeGame;

/**
 * Starts a game for each /start and keeps each player's last direction key.
 */
public class myBot extends TelegramLongPollingBot {
	/**
	 * Player's Telegram user id to the last key pressed: 1 = right, 2 = left, 3 = down, 4 = up.
	 */
	public static Map<Integer, Integer> PlayerkeyDown = new ConcurrentHashMap<Integer, Integer>();
	private String username;

	public myBot(DefaultBotOptions options, String token, String username) {
		super(options, token);
		this.username = username;
	}

	@Override
	public String getBotUsername() {
		return this.username;
	}

	@Override
	public void onUpdateReceived(Update update) {
		if (update.hasCallbackQuery()) {
			// The callback data is the digit string given to the buttons below, parsed as is; a
			// later press by the same user overwrites the earlier key.
			PlayerkeyDown.put(update.getCallbackQuery().getFrom().getId().intValue(),
					Integer.valueOf(update.getCallbackQuery().getData()));
		} else if (update.hasMessage() && "/start".equals(update.getMessage().getText())) {
			int id = update.getMessage().getFrom().getId().intValue();
			List<InlineKeyboardButton> keys = new ArrayList<InlineKeyboardButton>();
			String[] names = { "Right", "Left", "Down", "Up" };
			// Key k gets names[k - 1], so Right sends "1", Left "2", Down "3" and Up "4", matching
			// the codes of PlayerkeyDown.
			for (int key = 1; key <= 4; key++)
				keys.add(InlineKeyboardButton.builder().text(names[key - 1]).callbackData("" + key).build());
			InlineKeyboardMarkup keyboard = new InlineKeyboardMarkup(List.of(keys));
			// The edits carry the keyboard too, or Telegram drops it from the message.
			EditMessageText edit = new EditMessageText();
			edit.setReplyMarkup(keyboard);
			// Clears any key left from an earlier game of the same user before the new game thread
			// starts.
			PlayerkeyDown.remove(id);
			try {
				// The returned Message holds the chat and message id needed to edit this message
				// later, so it is handed to the game.
				Message sent = execute(SendMessage.builder().chatId(update.getMessage().getChatId()).text("Snake")
						.replyMarkup(keyboard).build());
				new Thread(new SnakeGame(id, edit, sent)).start();
			} catch (TelegramApiException e) {
				// If sending fails, no game thread is started for this /start.
				e.printStackTrace();
			}
		}
	}

}
