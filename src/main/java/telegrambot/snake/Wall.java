/*
 * Fills a whole row or column of a GameScreen with a wall's symbol; the wall passed as the
 * argument, not this one, is drawn.
 */
package telegrambot.snake;

public class Wall extends GameObject {

	public Wall(char symbol) {
		this.setSymbol(symbol);
	}

	public void addWallsRow(GameScreen screen, Wall wall, int row) {
		for (int x = 0; x < screen.getScreenWidth(); x++)
			screen.setObjectOnLocation(wall, x, row);
	}

	public void addWallsColumn(GameScreen screen, Wall wall, int column) {
		for (int y = 0; y < screen.getScreenHeight(); y++)
			screen.setObjectOnLocation(wall, column, y);
	}

}
