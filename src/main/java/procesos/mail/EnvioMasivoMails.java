/*
 * Declares a class holding only a no-argument constructor with an empty body.
 */
package procesos.mail;

public class EnvioMasivoMails {

    public EnvioMasivoMails() {

    }

}
