/*
 * Food that places itself at a random cell inside the border walls.
 */
package telegrambot.snake;

public class Food extends GameObject {

	public Food(char symbol) {

		this.setSymbol(symbol);
	}

	public void addRandomFood(GameScreen screen, Food food) {
		// The range 1..width-2 keeps food off the border columns; with width 18, x falls between 1
		// and 16.
		this.setX((int) (Math.random() * (screen.getScreenWidth() - 2) + 1));
		this.setY((int) (Math.random() * (screen.getScreenHeight() - 2) + 1));
		screen.setObjectOnLocation(food, this.getX(), this.getY());
	}

}
