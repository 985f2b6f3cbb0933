package telegrambot.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SnakeTest {
	GameScreen screen = new GameScreen(18, 18);
	State state = new State();
	Food food = new Food('*');
	Snake snake = new Snake('@', 9, 9);

	/** The board as SnakeGame builds it. */
	public SnakeTest() {
		screen.InitScreen();
		Wall wall = new Wall('#');
		wall.addWallsRow(screen, wall, 0);
		wall.addWallsRow(screen, wall, 17);
		wall.addWallsColumn(screen, wall, 0);
		wall.addWallsColumn(screen, wall, 17);
		screen.setObjectOnLocation(snake, 9, 9);
		food.setX(11);
		food.setY(9);
	}

	@Test
	public void moveKeepsLengthAndFoodGrowsSnake() {
		snake.moveRight(screen, snake, food, state);
		assertEquals(1, snake.getBody().size());
		assertEquals("#         @      #", screen.PrintScreen().split("\n")[9]);
		// The second step reaches the food at column 11 and the snake grows to 2.
		snake.moveRight(screen, snake, food, state);
		assertEquals(2, snake.getBody().size());
		for (int i = 0; i < 1000; i++) {
			food.addRandomFood(screen, food);
			assertTrue(food.getX() >= 1 && food.getX() <= 16 && food.getY() >= 1 && food.getY() <= 16);
		}
	}

	@Test
	public void wallEndsGame() {
		for (int y = 9; y > 0; y--) {
			assertTrue(state.getRunning());
			snake.moveUp(screen, snake, food, state);
		}
		assertFalse(state.getRunning());
	}

}
