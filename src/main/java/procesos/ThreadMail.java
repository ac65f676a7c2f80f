package procesos;

import utils.mail.EnviarMailGmail;

/**
 *
 * Nuevo hilo
 *
 */
public class ThreadMail extends Thread {

    private boolean destinoUnico;
    private String destino;
    private String asunto;
    private String cuerpo;
    private String remitente;
    private String formato;

    /**
     * The sender is also used as the thread name. The remaining arguments are only stored in
     * fields, and the thread does nothing until start() runs run().
     */
    public ThreadMail(boolean pDestinoUnico,String pDestino,String pAsunto,String pCuerpo,String pRemitente,String pFormato) {
        super(pRemitente);
        this.destinoUnico=pDestinoUnico;
        this.destino=pDestino;
        this.asunto=pAsunto;
        this.cuerpo=pCuerpo;
        this.remitente =pRemitente;
        this.formato=pFormato;
    }

    //Este método se llamará cuando se inicie este nuevo hilo
    public void run() {
        // Solo se crea el enviador; el envío no se realiza
        EnviarMailGmail enviarMail=new EnviarMailGmail();
    }

}
