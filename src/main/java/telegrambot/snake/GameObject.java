package telegrambot.snake;

/**
 * Anything drawn on the board: a symbol at column x, line y.
 */
public class GameObject {
	private char symbol;
	private int x;
	private int y;

	public char getSymbol() {
		return this.symbol;
	}

	public void setSymbol(char symbol) {
		this.symbol = symbol;
	}

	public int getX() {
		return this.x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return this.y;
	}

	public void setY(int y) {
		this.y = y;
	}

}
