/*
 * Declares a class whose constructor and main method both have empty bodies.
 */
package procesos.alertas;

public class Alertas {

    public Alertas() {
    }

    public static void main(String args[]) {

    }

}
