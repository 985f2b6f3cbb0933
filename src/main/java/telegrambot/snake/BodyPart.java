/*
 * A snake segment: a GameObject with a symbol placed at given coordinates.
 */
package telegrambot.snake;

public class BodyPart extends GameObject {

	public BodyPart(char symbol, int xStartingLocation, int yStartingLocation) {
		this.setSymbol(symbol);
		this.setX(xStartingLocation);
		this.setY(yStartingLocation);
	}

}
