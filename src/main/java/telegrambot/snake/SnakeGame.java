package telegrambot.snake;

import org.telegram.telegrambots.meta.api.methods.updatingmessages.EditMessageText;
import org.telegram.telegrambots.meta.api.objects.Message;
import org.telegram.telegrambots.meta.exceptions.TelegramApiException;

import telegrambot.Main;
import telegrambot.myBot;

/**
 * One game session, displayed by repeatedly editing a single message that was already sent.
 */
public class SnakeGame implements Runnable {
	public State isRunning = new State();
	/**
	 * The size includes the border, so the playable area is 16x16.
	 */
	final int SCREEN_WIDTH = 18;
	final int SCREEN_HEIGHT = 18;

	public EditMessageText myMessage;
	public Food myFood;
	int id = 0;
	Message mySentMessage;

	public SnakeGame(int id, EditMessageText myMessage, Message mySentMessage) {
		this.id = id;
		this.myMessage = myMessage;
		this.mySentMessage = mySentMessage;
	}

	@Override
	public void run() {

		// create screen 18 columns width x 18 lines height
		GameScreen screen = new GameScreen(this.SCREEN_WIDTH, this.SCREEN_HEIGHT);
		// initialize game screen
		screen.InitScreen();

		// initialize wall objects on screen
		Wall wall = new Wall('\u2588');
		// add wall rows to screen first and last row
		wall.addWallsRow(screen, wall, 0);
		wall.addWallsRow(screen, wall, screen.getScreenHeight() - 1);
		// add wall columns to screen first and last column
		wall.addWallsColumn(screen, wall, 0);
		wall.addWallsColumn(screen, wall, screen.getScreenWidth() - 1);

		// create snake at the center of the screen
		Snake snake = new Snake('@', SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2);
		// draw snake on screen
		screen.setObjectOnLocation(snake, snake.getX(), snake.getY());

		// create Food
		myFood = new Food('\u259a');
		// add random food
		myFood.addRandomFood(screen, myFood);

		// Runs until a wall hit clears the flag. A missing or unknown key value moves right.
		while (isRunning.getRunning()) {
			// 1 = right, 2 = left, 3 = down, 4 = up
			if (myBot.PlayerkeyDown.get(id) != null)
				switch (myBot.PlayerkeyDown.get(id)) {
				case 1:
					snake.moveRight(screen, snake, myFood, isRunning);
					break;
				case 2:
					snake.moveLeft(screen, snake, myFood, isRunning);
					break;
				case 3:
					snake.moveDown(screen, snake, myFood, isRunning);
					break;
				case 4:
					snake.moveUp(screen, snake, myFood, isRunning);
					break;
				default:
					snake.moveRight(screen, snake, myFood, isRunning);
				}
			else
				snake.moveRight(screen, snake, myFood, isRunning);
			myMessage.setText(screen.PrintScreen());
			myMessage.setMessageId(mySentMessage.getMessageId());
			myMessage.setChatId(mySentMessage.getChatId());
			// Either failure is only printed, and the loop continues with the next tick.
			try {
				Main.myBot_.execute(myMessage);
			} catch (TelegramApiException e) {
				e.printStackTrace();
			}
			try {
				// One move and one message edit every 1.5 seconds.
				Thread.sleep(1500);// 1000 = 1 Second
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

		// Replaces the board in the same message once the loop ends.
		myMessage.setText("Game Over");
		myMessage.setMessageId(mySentMessage.getMessageId());
		myMessage.setChatId(mySentMessage.getChatId());
		try {
			Main.myBot_.execute(myMessage);
		} catch (TelegramApiException e) {
			e.printStackTrace();
		}
	}

}
