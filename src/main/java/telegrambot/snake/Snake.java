/*
 * Moves and grows a snake on a GameScreen. The Snake's own x and y hold the head position, and
 * body keeps the segments with the head first and the tail last. Each move method shifts the
 * passed snake one cell from this object's position, then calls updateBody, which redraws the head
 * and tail, handles eating, and stops the game through State on a wall hit.
 */
package telegrambot.snake;

import java.util.LinkedList;

public class Snake extends GameObject {

	private LinkedList<GameObject> body = new LinkedList<GameObject>();

	public boolean isEatFood(GameObject food) {
		// The summed distance is zero only when the head and the food share a cell; for example,
		// head (5,3) and food (5,3) give 0.
		if (Math.abs(this.getHead().getX() - food.getX()) + Math.abs(this.getHead().getY() - food.getY()) == 0)
			return true;
		else
			return false;
	}

	public Snake(char symbol, int xStartingLocation, int yStartingLocation) {
		this.setSymbol(symbol);
		this.setX(xStartingLocation);
		this.setY(yStartingLocation);
		this.addHead(new BodyPart(this.getSymbol(), this.getX(), this.getY()));
	}

	public GameObject getHead() {
		return this.body.getFirst();
	}

	public GameObject addTail(GameObject area) {
		this.body.addLast(area);
		return area;
	}

	public GameObject addHead(GameObject area) {
		this.body.addFirst(area);
		return area;
	}

	public void RemoveTail() {
		this.body.removeLast();
	}

	public LinkedList<GameObject> getBody() {
		return this.body;
	}

	public GameObject getTail() {
		return this.body.getLast();
	}

	private void updateBody(GameScreen screen, Snake snake, Food myFood, State isRunning) {
		// Pushing a new head and then dropping the tail moves the snake one cell without changing
		// its length.
		this.addHead(new BodyPart(this.getSymbol(), snake.getX(), snake.getY())); // update
		// HEAD
		// Draw head on the screen
		screen.setObjectOnLocation(this.getHead(), snake.getX(), snake.getY());
		// Clear tail from screen
		screen.ClearScreenLocation(this.getTail().getX(), this.getTail().getY());
		// Remove tail
		this.RemoveTail();

		// Eating appends a copy of the tail's cell, so the snake grows by one segment; the wall
		// check runs only when nothing was eaten.
		if (isEatFood(myFood)) {
			myFood.addRandomFood(screen, myFood);

			this.addTail(new BodyPart(this.getSymbol(), this.getTail().getX(), this.getTail().getY()));
		} else if (isWall(screen, snake)) {
			isRunning.setRunning(false);

		}

	}

	private boolean isWall(GameScreen screen, Snake snake) {

		// Columns 1 to width-2 are playable; with width 18, an x of 0 or 17 is a wall.
		if (snake.getX() < 1 || snake.getX() > screen.getScreenWidth() - 2)
			return true;
		if (snake.getY() < 1 || snake.getY() > screen.getScreenHeight() - 2)
			return true;

		return false;

	}

	public void moveLeft(GameScreen screen, Snake snake, Food myFood, State isRunning) {
		snake.setX(this.getX() - 1);
		updateBody(screen, snake, myFood, isRunning);

	}

	public void moveRight(GameScreen screen, Snake snake, Food myFood, State isRunning) {
		snake.setX(this.getX() + 1);
		updateBody(screen, snake, myFood, isRunning);

	}

	public void moveUp(GameScreen screen, Snake snake, Food myFood, State isRunning) {
		snake.setY(this.getY() - 1);
		updateBody(screen, snake, myFood, isRunning);

	}

	public void moveDown(GameScreen screen, Snake snake, Food myFood, State isRunning) {
		snake.setY(this.getY() + 1);
		updateBody(screen, snake, myFood, isRunning);

	}

}
