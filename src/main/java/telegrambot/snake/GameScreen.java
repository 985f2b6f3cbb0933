/*
 * Holds the board as a char grid indexed [line][column], which objects write their symbols into
 * and PrintScreen turns into text with a newline after every line. InitScreen must run first,
 * since a new char array holds '\0' rather than spaces.
 */
package telegrambot.snake;

import java.util.Arrays;

/**
 * The board as a grid of symbols, line by line.
 */
public class GameScreen {
	private int width;
	private int height;
	private char[][] screen;

	public GameScreen(int width, int height) {
		this.width = width;
		this.height = height;
		this.screen = new char[height][width];
	}

	public void InitScreen() {
		for (char[] line : this.screen)
			Arrays.fill(line, ' ');
	}

	public int getScreenWidth() {
		return this.width;
	}

	public int getScreenHeight() {
		return this.height;
	}

	public void setObjectOnLocation(GameObject object, int x, int y) {
		this.screen[y][x] = object.getSymbol();
	}

	public void ClearScreenLocation(int x, int y) {
		this.screen[y][x] = ' ';
	}

	public String PrintScreen() {
		StringBuilder text = new StringBuilder();
		for (char[] line : this.screen)
			text.append(line).append('\n');
		return text.toString();
	}

}
