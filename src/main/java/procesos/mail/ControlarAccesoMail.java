/*
 * Declares a class whose constructor and main method both have empty bodies.
 */
package procesos.mail;

public class ControlarAccesoMail {

	public ControlarAccesoMail() {
	}

	public static void main(String[] args) {

    }
}
