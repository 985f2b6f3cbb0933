/*
 * Shared running flag that starts true and is cleared when the snake hits a wall.
 */
package telegrambot.snake;

public class State {
	boolean isRunning = true;

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public boolean getRunning() {
		return this.isRunning;
	}

}
