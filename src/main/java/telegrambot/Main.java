package telegrambot;

import org.telegram.telegrambots.bots.DefaultBotOptions;
import org.telegram.telegrambots.meta.TelegramBotsApi;
import org.telegram.telegrambots.meta.exceptions.TelegramApiException;
import org.telegram.telegrambots.updatesreceivers.DefaultBotSession;

public class Main {
	public static myBot myBot_;

	/**
	 * Arguments: the bot token, the bot's user name and, optionally, the Bot API base URL
	 * (http://host:port/bot).
	 */
	public static void main(String[] args) throws TelegramApiException {
		DefaultBotOptions options = new DefaultBotOptions();
		if (args.length > 2)
			options.setBaseUrl(args[2]);
		myBot_ = new myBot(options, args[0], args[1]);
		new TelegramBotsApi(DefaultBotSession.class).registerBot(myBot_);
	}

}
