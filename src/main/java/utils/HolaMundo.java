/*
 * Prints a fixed greeting line to standard output when run.
 */
package utils;

public class HolaMundo {

	public static void main(String[] args) {
		System.out.println("Hola Mundo");
	}

}
