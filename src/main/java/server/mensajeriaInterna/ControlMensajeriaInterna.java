/*
 * Handles internal messaging between people on the server: it writes and reads Mensaje records
 * (one per sent message, notification or mail) and Destinatario records (one per recipient of a
 * message), along with each sender's Agenda contacts and named ListaContactos groups, mostly
 * through the inherited persistencia object and its text query filters. Sending goes through
 * agregarMensaje, which saves the message and its attachments first, then expands list, agenda and
 * plain person ids into Destinatario rows, and finally leaves mail notification data in the HTTP
 * session. Inbox views query Destinatario by receptor and sent views query Mensaje by sender,
 * using two flags: eliminado moves an item to the trash and borrado hides it from the trash as
 * well. Search methods narrow results first with a query filter and then in memory. Most methods
 * catch any exception, hand it to Utils.generarExcepcion and, if that returns, fall back to an
 * empty vector, null, zero or an HTML alert string.
 */
package server.mensajeriaInterna;

import cliente.pagina.Pagina;

import comun.constantes.ARCHIVO_DE;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.TIPO_MENSAJE_INTERNO;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Agenda;
import persistencia.dominio.Archivo;
import persistencia.dominio.Destinatario;
import persistencia.dominio.ListaContactos;
import persistencia.dominio.Mensaje;
import persistencia.dominio.Persona;

import server.Control;
import server.multiplesAdjuntos.ControlMultiplesAdjuntos;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;

/**
 * Declares no fields of its own; persistencia and conexionSQL come from Control, so an instance
 * keeps no per-call state between method calls.
 */
public class ControlMensajeriaInterna extends Control {

    /**
     * Sets only the persistence gateway and leaves conexionSQL untouched.
     */
    public ControlMensajeriaInterna (Persistencia persistencia) {
        this.persistencia = persistencia;
    }

    /**
     * Sets both inherited fields, for callers that also need the raw SQL connection.
     */
    public ControlMensajeriaInterna (Persistencia persistencia, Connection conexion){
        this.persistencia = persistencia;
        this.conexionSQL = conexion;
    }
    
    /**
     * Sets only the SQL connection and leaves persistencia untouched.
     */
    public ControlMensajeriaInterna (Connection conexion){
        this.conexionSQL = conexion;
    }

    /**
     * Returns the person's inbox: Destinatario rows addressed to idPersona, not moved to the trash
     * (eliminado false), whose Mensaje is of type MENSAJE_INTERNO, ordered by the message date.
     * The type test keeps notifications and mails out.
     */
    public Vector obtenerMensajesEntrada(Long idPersona) throws Exception {
        java.util.Vector resultado = new java.util.Vector();
        try {
            // The filter is query text, so idPersona is appended as its number; a null id becomes
            // the word null inside the filter.
            String filtro = new StringBuffer("receptor.id==").append(idPersona).append(" && eliminado==").append(false).append(" && mensaje.tipoMensaje==\"").append(TIPO_MENSAJE_INTERNO.MENSAJE_INTERNO).append("\"").toString();
            resultado = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "mensaje.fecha", filtro);
        } catch (Exception ee) {
            // On failure the empty vector created above is returned, unless Utils.generarExcepcion
            // itself throws.
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerMensajesEntrada");
        }
        return resultado;
    }

    /**
     * Runs the same query as obtenerMensajesEntrada but for NOTIFICACION messages, which
     * agregarMensaje creates when it is given no sender.
     */
    public Vector obtenerNotificacionesEntrada(Long idPersona) throws Exception {
        java.util.Vector resultado = new java.util.Vector();
        try {
            String filtro = new StringBuffer("receptor.id==").append(idPersona).append(" && eliminado==").append(false).append(" && mensaje.tipoMensaje==\"").append(TIPO_MENSAJE_INTERNO.NOTIFICACION).append("\"").toString();


            resultado = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "mensaje.fecha", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerNotificacionesEntrada");
        }
        return resultado;
    }

    /**
     * Reads sent items from Mensaje itself, not from Destinatario, so a message sent to many
     * people appears once. It matches the sender (persona), the MENSAJE_INTERNO type and eliminado
     * false, ordered by fecha.
     */
    public java.util.Vector obtenerMensajesEnviados(Long idPersona) throws Exception {
        java.util.Vector resultado = new java.util.Vector();
        try {
            String filtro = new StringBuffer("persona.id==").append(idPersona).append(" && tipoMensaje==\"").append(TIPO_MENSAJE_INTERNO.MENSAJE_INTERNO).append("\" && eliminado==").append(false).toString();
            resultado = this.persistencia.getObjectosPorClaseYFiltro(Mensaje.class.getName(), "fecha", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerMensajesEnviados");
        }
        return resultado;
    }

    /**
     * Same as obtenerMensajesEnviados but for MAIL messages, which agregarMensajeMail records with
     * their to, cc and bcc text instead of Destinatario rows.
     */
    public java.util.Vector obtenerMailsEnviados(Long idPersona) throws Exception {
        java.util.Vector resultado = new java.util.Vector();
        try {
            String filtro = new StringBuffer("persona.id==").append(idPersona).append(" && tipoMensaje==\"").append(TIPO_MENSAJE_INTERNO.MAIL).append("\" && eliminado==").append(false).toString();
            resultado = this.persistencia.getObjectosPorClaseYFiltro(Mensaje.class.getName(),"fecha", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerMailsEnviados");
        }
        return resultado;
    }
    
    /**
     * Creates one message and its recipient rows. A null idEmisor makes it a sender-less
     * NOTIFICACION; otherwise it is a MENSAJE_INTERNO from that person. archivos must not be null,
     * since isEmpty is called on it, and pagina is read only when idEmisor is set. Returns a
     * success alert for internal messages, an empty string for notifications, and an alert string
     * if anything throws; rows saved before the failure are not removed here.
     */
    public String agregarMensaje(Long idEmisor, String[] idsDestinos, String asunto, String texto, Vector archivos, String pathArchivoAbsoluto, Pagina pagina) throws Exception {

        try {

            // persona stays null for notifications, so that Mensaje has no sender and the agenda
            // and session steps below are skipped.
            Persona persona = null;
            String tipoMensaje = TIPO_MENSAJE_INTERNO.NOTIFICACION;
            if (idEmisor != null) {
                persona = (Persona)this.persistencia.getObjectoPorId(Persona.class.getName(), idEmisor);
                tipoMensaje = TIPO_MENSAJE_INTERNO.MENSAJE_INTERNO;
            }

            //PERSISTENTE
            Mensaje msj = new Mensaje();
            msj.setTitulo(asunto);
            msj.setContenido(texto);
            msj.setPersona(persona);
            msj.setFecha(Utils.hoySqlDate());
            msj.setTipoMensaje(tipoMensaje);

            //1)GUARDAR ARCHIVO
            if (!archivos.isEmpty()) {

                File f = new File(pathArchivoAbsoluto);
                // The folder is created on first use. If mkdirs fails, the thrown exception
                // reaches the catch below and the message is never saved.
                if (!f.exists()) {
                    if (!f.mkdirs()) {
                        throw new Exception(new StringBuffer("No se pudo crear la carpeta mensajeria ").append(pathArchivoAbsoluto).toString());
                    }

                }
                ControlMultiplesAdjuntos controlMultiplesAdjuntos = new ControlMultiplesAdjuntos(persistencia);
                // Stores the uploaded files in the folder as MENSAJERIA files owned by the sender,
                // who is null for notifications. Only a non-empty result is set on the message;
                // otherwise adjuntos is left as it was.
                java.util.Set archivosAdjuntos = controlMultiplesAdjuntos.almacenarMultiplesAdjuntosEnCarpeta(
                        archivos, persona, pathArchivoAbsoluto, "", null, true, ARCHIVO_DE.MENSAJERIA);
                if(archivosAdjuntos.size() >0){
                    msj.setAdjuntos(archivosAdjuntos);
                }

            }
            //2) GUARDAR EN LA BASE DE DATOS

            this.persistencia.hacerPersistente(msj);

            //3)PERSISTENTE (CREO DESTINATARIOS)

            //primero creo los mensajes o notificaciones
            //para luego poder crear el email con las personas involucradas
            java.util.Vector personasNotificar = new java.util.Vector();
            // The message has to be saved before this loop, because the duplicate checks below
            // filter on msj.getId(). personasNotificar collects the id of each person who actually
            // got a new Destinatario row.
            Persona receptor = null;
            // Each entry is one of four kinds: "-" (ignored), "Lista_<id>" for a contact list,
            // "Agenda_<id>" for a person picked from the agenda, or a bare person id. An id text
            // that is not numeric makes new Long throw, which ends the loop and the whole send in
            // the catch.
            for (int i = 0; i < idsDestinos.length; i++) {
                String idDest = idsDestinos[i];
                if (idDest.compareTo("-") != 0) {
                    // The prefix is searched for anywhere in the entry but removed as the first
                    // six characters, so the entry must start with it and the id must follow
                    // directly: "Lista_12" gives "12".
                    if (idDest.indexOf("Lista_") >= 0) { //CONTACTOS LISTADOS
                        String idAg = idDest.substring(6, idDest.length());
                        ListaContactos listaCont = (ListaContactos)this.persistencia.getObjectoPorId(ListaContactos.class.getName(), new Long(idAg));
                        // obtenerPersonasListaContactos returns null if it fails; size() then
                        // throws and the send ends in the catch below.
                        java.util.Vector alumnos = obtenerPersonasListaContactos(listaCont.getId());
                        for (int ilc = 0; ilc < alumnos.size(); ilc++) {
                            //mensajes y notificaciones a las personas para la lista de contactos
                            Persona alum = (Persona) alumnos.elementAt(ilc);
                            // Skips anyone who already has a row for this message. A person
                            // reached through two lists, or through a list and also individually,
                            // therefore gets one Destinatario and one entry in personasNotificar.
                            java.util.Vector dests = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), new StringBuffer(" receptor.id==").append(alum.getId()).append(" && mensaje.id==").append(msj.getId()).toString());
                            if (dests.size() == 0) {
                                personasNotificar.add(alum.getId());
                                Destinatario dest = new Destinatario();
                                dest.setMensaje(msj);
                                dest.setReceptor(alum);
                                this.persistencia.hacerPersistente(dest);

                                // Only real senders get agenda entries, and the existence check
                                // keeps a single Agenda row for each sender and contact pair.
                                if (idEmisor != null) {

                                    //Agrego a la agenda como contacto a cada persona de la lista
                                    java.util.Vector agendados = this.persistencia.getObjectosPorClaseYFiltro(Agenda.class.getName(), new StringBuffer(" persona.id==").append(idEmisor).append(" && contacto.id==").append(alum.getId()).toString());
                                    if (agendados.size() == 0) {
                                        Agenda agenda = new Agenda();
                                        agenda.setPersona(persona);
                                        agenda.setContacto(alum);
                                        this.persistencia.hacerPersistente(agenda);
                                    }
                                }
                            }
                        }
                    } else { //CONTACTOS INDIVIDUALES
                        // "Agenda_" has seven characters, so "Agenda_34" yields the person id
                        // "34". Unlike the list and bare-id branches, this branch adds nothing to
                        // the agenda.
                        if (idDest.indexOf("Agenda_") >= 0) {//CONTACTOS INDIVIDUALES DE LA AGENDA
                            String idAg = idDest.substring(7, idDest.length());
                            //mensaje y notificación a contacto individual
                            java.util.Vector dests = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), new StringBuffer(" receptor.id==").append(new Long(idAg)).append(" && mensaje.id==").append(msj.getId()).toString());
                            if (dests.size() == 0) {
                                receptor = (Persona)this.persistencia.getObjectoPorId(Persona.class.getName(), new Long(idAg));
                                personasNotificar.add(receptor.getId());
                                Destinatario dest = new Destinatario();
                                dest.setMensaje(msj);
                                dest.setReceptor(receptor);
                                this.persistencia.hacerPersistente(dest);
                            }
                        } else {  //contacto individual por id de persona
                            //primero verifico que no exista ya el destinatario
                            java.util.Vector dests = this.persistencia.getObjectosPorClaseYFiltro(persistencia.dominio.Destinatario.class.getName(), new StringBuffer(" receptor.id==").append(new Long(idDest)).append(" && mensaje.id==").append(msj.getId()).toString());
                            if (dests.size() == 0) {
                                receptor = (Persona)this.persistencia.getObjectoPorId(Persona.class.getName(), new Long(idDest));
                                personasNotificar.add(receptor.getId());
                                Destinatario dest = new Destinatario();
                                dest.setMensaje(msj);
                                dest.setReceptor(receptor);
                                this.persistencia.hacerPersistente(dest);

                                // Same agenda rule as for list members: the recipient is added to
                                // the sender's contacts once.
                                if (idEmisor != null) {
                                    //Agrego a la agenda como contacto a la persona receptora
                                    java.util.Vector agendados = this.persistencia.getObjectosPorClaseYFiltro(persistencia.dominio.Agenda.class.getName(), new StringBuffer(" persona.id==").append(idEmisor).append(" && contacto.id==").append(new Long(idDest)).toString());
                                    if (agendados.size() == 0) {
                                        Agenda agenda = new Agenda();
                                        agenda.setPersona(persona);
                                        agenda.setContacto(receptor);
                                        this.persistencia.hacerPersistente(agenda);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //DATOS EN SESION PARA EL ENVIO DEL MAIL Y NOTIFICACION
            if (idEmisor != null) {
                // Notifications leave no mail data in the session. For messages, the session gets
                // the notification type, the recipient ids, the subject and the body.
                String asuntoMsj = "";
                // The subject is quoted only when it is present. For example, asunto Tarea puts
                // "Tarea" in the body, while a null or empty subject leaves that spot empty.
                if (asunto != null && asunto.compareTo("") != 0) {
                    asuntoMsj = new StringBuffer("\"").append(asunto).append("\"").toString();
                }
                String cuerpo = new StringBuffer("Ud. posee un nuevo mensaje ").append(asuntoMsj).append(" creado por:  \"").append(persona.getNombreYApellido()).append("\". \n\n").toString();
                cuerpo = new StringBuffer(cuerpo).append("Contenido del mensaje: ").append(texto).append(" \n\n").toString();

                // personasNotificar holds only ids added in this call, so entries that were
                // repeated or skipped in idsDestinos appear once or not at all.
                pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION , "MensajeriaInterna");
                pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
                pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Mensaje Interno ");
                pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);

            }
            // Only tipoMensaje decides the reply, so callers sending notifications get an empty
            // string.
            if (tipoMensaje.compareTo(TIPO_MENSAJE_INTERNO.MENSAJE_INTERNO) == 0) {
                return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Mensaje enviado con éxito.");
            }
            else {
                return "";
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "agregarMensaje");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudo enviar el mensaje.");
        }
    }

    /**
     * Loads a message by id and returns null if the lookup throws and generarExcepcion returns.
     */
    public Mensaje obtenerMensaje(Long idMensaje) throws Exception {

        try {

            return (Mensaje) this.persistencia.getObjectoPorId(Mensaje.class.getName(), idMensaje);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerMensaje");
            return null;
        }
    }

    /**
     * Finds the recipient row for one message and person, or returns null when none exists. If
     * several rows match, the first one returned is used.
     */
    public Destinatario obtenerMensajeDestinatario(Long idMensaje, Long idPersona) throws Exception {
        try {
            Destinatario dest = null;
            String filtro = new StringBuffer(" mensaje.id==").append(idMensaje).append(" && receptor.id==").append(idPersona).toString();
            java.util.Vector misMensajes = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), filtro);

            if (misMensajes.size() > 0) {
                dest = (Destinatario)misMensajes.elementAt(0);
            }
            return dest;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerMensajeDestinatario");
            return null;
        }

    }

    /**
     * Marks the person's row for the message as read and stamps its fecha with today, so
     * Destinatario.fecha holds the read date; marcarComoNoLeido sets it back to null. If no row
     * matches, nothing changes. No save call follows the setters here.
     */
    public void marcarComoLeido(Long idMensaje, Long idPersona) throws Exception {
        try {
            String filtro = new StringBuffer(" mensaje.id==").append(idMensaje).append(" && receptor.id==").append(idPersona).toString();
            java.util.Vector misMensajes = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), filtro);
            if (misMensajes.size() > 0) {
                Destinatario destMsj = (Destinatario)misMensajes.elementAt(0);
                destMsj.setLeido(true);
                destMsj.setFecha(Utils.hoySqlDate());
            }

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "marcarComoLeido");
        }

    }

    /**
     * ids are Destinatario ids, not Mensaje ids. Each row is only flagged eliminado, which moves
     * it to the recipient's trash, where buscarMensajesPapelera with carpetaEntrada true lists it.
     * If a later id fails, rows flagged earlier in the loop keep the flag.
     */
    public String eliminarMensajesRecibidos(java.util.Vector ids, String seccion) throws Exception {
        try {
            for (int i = 0; i < ids.size(); i++) {
                Long idDest = (Long) ids.elementAt(i);
                Destinatario dest = (Destinatario)this.persistencia.getObjectoPorId(Destinatario.class.getName(), idDest);
                dest.setEliminado(true);
            }
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(seccion, "Eliminación efectuada con éxito.");

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "eliminarMensajesRecibidos");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(seccion, "No se pudo efectuar la eliminación.");
        }
    }

    /**
     * Sent-side counterpart: it flags whole Mensaje rows, so the message leaves the sender's sent
     * list while the recipients' Destinatario rows keep their own flags.
     */
    public String eliminarMensajesEnviados(java.util.Vector ids, String seccion) throws Exception {
        try {
            for (int i = 0; i < ids.size(); i++) {
                Long idMsj = (Long) ids.elementAt(i);
                Mensaje msj = (Mensaje)this.persistencia.getObjectoPorId(Mensaje.class.getName(), idMsj);
                msj.setEliminado(true);
            }
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(seccion, "Eliminación efectuada con éxito.");
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "eliminarMensajesEnviados");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(seccion, "No se pudo efectuar la eliminación.");
        }
    }

    /**
     * Loads every Agenda row first and deletes them all in a single deletePersistente call. If any
     * lookup in the loop throws, this method deletes nothing.
     */
    public String eliminarContactos(java.util.Vector ids) throws Exception {
        try {
            java.util.Vector contactosElim = new java.util.Vector();
            for (int i = 0; i < ids.size(); i++) {
                Long idAgenda = (Long) ids.elementAt(i);
                Agenda ag = (Agenda)this.persistencia.getObjectoPorId(Agenda.class.getName(), idAgenda);
                contactosElim.add(ag);
            }

            this.persistencia.deletePersistente(contactosElim);

            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("Contactos", "Eliminación efectuada con éxito.");
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "eliminarContactos");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Contactos", "No se pudo efectuar la eliminación.");
        }
    }

    /**
     * Takes Destinatario ids and clears leido and the read date on each one; the flags set before
     * a failing id stay changed.
     */
    public String marcarComoNoLeido(java.util.Vector ids, String seccion) throws Exception {
        try {
            for (int i = 0; i < ids.size(); i++) {
                Long idDest = (Long) ids.elementAt(i);
                Destinatario dest = (Destinatario)this.persistencia.getObjectoPorId(Destinatario.class.getName(), idDest);
                dest.setLeido(false);
                dest.setFecha(null);
            }
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto(seccion, "Se marcaron los mensajes como no leido con éxito.");
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "marcarComoNoLeido");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta(seccion, "No se pudo marcar como leido los mensajes.");
        }

    }

    /**
     * Counts the person's unread rows of the given message type that are not in the trash, by
     * fetching them all and taking the size. tipoMsjInt is placed between quotes unchanged.
     * Returns 0 on failure.
     */
    public int cantidadMensajesEntradaNoLeidos(Long idPersona, String tipoMsjInt) throws Exception {
        try {
            String filtro = new StringBuffer("mensaje.tipoMensaje==\"").append(tipoMsjInt).append("\" && receptor.id==").append(idPersona).append(" && eliminado==").append(false).append(" && leido==").append(false).toString();
            java.util.Vector resultado = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "mensaje.fecha", filtro);
            return resultado.size();
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "cantidadMensajesEntradaNoLeidos");
            return 0;
        }

    }

    /**
     * Overload that loads a recipient row directly by its own id instead of by message and person.
     */
    public Destinatario obtenerMensajeDestinatario(Long idDest) throws Exception {
        try {
           
            return (Destinatario)this.persistencia.getObjectoPorId(Destinatario.class.getName(), idDest);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerMensajeDestinatario");
            return null;
        }

    }

    /**
     * Returns the Agenda rows owned by the person, ordered by the contact's surname and then first
     * name.
     */
    public java.util.Vector obtenerContactos(Long idPersona) throws Exception {
        java.util.Vector resultado = new java.util.Vector();
        try {
            String filtro = new StringBuffer("persona.id==").append(idPersona).toString();
            resultado = this.persistencia.getObjectosPorClaseYFiltro(Agenda.class.getName(), "contacto.apellido, contacto.nombre", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerContactos");
        }
        return resultado;
    }

    /**
     * Returns the contact lists the person authored, ordered by list name.
     */
    public java.util.Vector obtenerListasContactos(Long idPersona) throws Exception {
        java.util.Vector resultado = new java.util.Vector();
        try {
            String filtro = new StringBuffer("autor.id==").append(idPersona).toString();
            resultado = this.persistencia.getObjectosPorClaseYFiltro(ListaContactos.class.getName(), "nombre", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerContactosListado");
        }
        return resultado;
    }

    /**
     * Turns the list's members into a filter over their ids with UtilsObjetosDominio, then reloads
     * them as Persona rows sorted by surname and name. Unlike most getters here it returns null,
     * not an empty vector, on failure.
     */
    public java.util.Vector obtenerPersonasListaContactos(Long idListaContactos) throws Exception {
        java.util.Vector resultado = new java.util.Vector();
        try {
            ListaContactos lista = (ListaContactos)this.persistencia.getObjectoPorId(persistencia.dominio.ListaContactos.class.getName(), idListaContactos);
            String filtro = UtilsObjetosDominio.generarFiltroConIds(null, lista.getPersonas());

            resultado = this.persistencia.getObjectosPorClaseYFiltro(persistencia.dominio.Persona.class.getName(), "apellido, nombre", filtro);
            return resultado;
        } catch (Exception e) {
            Utils.generarExcepcion(e, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "obtenerPersonasListaContactos");
            return null;
        }
    }

    /**
     * Returns a two-element vector. The first element is the number of messages idPersona sent to
     * idContacto, as a string. The second is the date and time of the newest one joined by &nbsp;
     * for HTML, or "-" if there are none. The descending order makes element 0 the newest. A
     * failure can leave the vector empty or holding only the count.
     */
    public java.util.Vector cantidadMensajesEnConversacion(Long idPersona, Long idContacto) throws Exception {
        java.util.Vector resultados = new java.util.Vector();
        try {

            Timestamp ult = null;
            String filtro = new StringBuffer("receptor.id==").append(idContacto).append(" && mensaje.persona.id==").append(idPersona).toString(); 


            java.util.Vector resultado = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "mensaje.fecha descending", filtro);

            if (resultado.size() > 0) {
                Destinatario dest = (Destinatario)resultado.elementAt(0);
                ult = dest.getMensaje().getFecha();
            }
            resultados.add(String.valueOf(resultado.size()));
            String fecha = (ult == null) ? "-" : new StringBuffer(Utils.getStrSqlDate(ult)).append("&nbsp;").append(Utils.getHoraTimestamp(ult)).toString();
            resultados.add(fecha);

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "cantidadMensajesEnConversacion");
        }
        return resultados;

    }

    /**
     * Returns both directions of a conversation between two people, newest first: rows where
     * idPersona sent to idContacto and rows where idContacto sent to idPersona, each with its own
     * borrado test. Returns null on failure.
     */
    public java.util.Vector mensajesEnConversacion(Long idPersona, Long idContacto) throws Exception {

        try {
            String filtro = new StringBuffer("(receptor.id==").append(idContacto).append(" && mensaje.persona.id==").append(idPersona).append(" && mensaje.borrado==").append(false).append(" ) || (receptor.id==").append(idPersona).append(" && mensaje.persona.id==").append(idContacto).append(" && borrado==").append(false).append(" ) ").toString();
            return this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "mensaje.fecha descending", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "mensajesEnConversacion");
            return null;
        }
    }

    /**
     * Searches internal messages in the person's inbox, sent box or both. persona, asunto and
     * contenido must not be null because they are upper-cased at once; an empty string means no
     * condition. Subject and dates are applied in the query, while attachments, person and content
     * are checked in memory row by row. The result holds Destinatario rows, at most one for each
     * message.
     */
    public java.util.Vector buscarMensajes(Long idPersona, String persona, String asunto, String contenido, String bandeja, boolean adjuntos, boolean eliminados, Timestamp fechaDesde, Timestamp fechaHasta) throws Exception {
        java.util.Vector mensajesFiltradosAT = new java.util.Vector();
        try {
            java.util.Vector mensajes = new java.util.Vector();
            persona = persona.toUpperCase();
            asunto = asunto.toUpperCase();
            contenido = contenido.toUpperCase();
            String filtro = new StringBuffer("mensaje.tipoMensaje==\"").append(TIPO_MENSAJE_INTERNO.MENSAJE_INTERNO).append("\"  ").toString();
            // bandeja "Todas" matches rows the person sent or received, "Entrada" only received
            // ones and "Salida" only sent ones; any other value keeps just the type condition.
            // eliminados true widens each case to include trashed items, while borrado ones stay
            // out.
            if (bandeja.compareTo("Todas") == 0) //Entrada y salida
            {
                if (eliminados) {
                    filtro = new StringBuffer(filtro).append("&& ((mensaje.persona.id==").append(idPersona).append(" && mensaje.borrado==").append(false).append(") || (receptor.id==").append(idPersona).append(" && borrado==").append(false).append(" ))").toString();
                } else {
                    filtro = new StringBuffer(filtro).append("&& ((mensaje.persona.id==").append(idPersona).append(" && mensaje.eliminado==").append(false).append(" && mensaje.borrado==").append(false).append(") || (receptor.id==").append(idPersona).append(" && eliminado==").append(false).append(" && borrado==").append(false).append("))").toString();
                }
            } else if (bandeja.compareTo("Entrada") == 0) {
                if (eliminados) {
                    filtro = new StringBuffer(filtro).append("&& (receptor.id==").append(idPersona).append(" && borrado==").append(false).append(")").toString();
                } else {
                    filtro = new StringBuffer(filtro).append("&& (receptor.id==").append(idPersona).append(" && eliminado==").append(false).append("  && borrado==").append(false).append(")").toString();
                }
            } else if (bandeja.compareTo("Salida") == 0) {
                if (eliminados) {
                    filtro = new StringBuffer(filtro).append("&& (mensaje.persona.id==").append(idPersona).append(" && mensaje.borrado==").append(false).append(")").toString();
                } else {
                    filtro = new StringBuffer(filtro).append("&& (mensaje.persona.id==").append(idPersona).append(" && mensaje.eliminado==").append(false).append(" && mensaje.borrado==").append(false).append(")").toString();
                }
            }
            // The subject is matched as a substring without regard to case, because both sides are
            // upper-cased.
            if (asunto.length() > 0) {
                //se quitan comillas y barras para que el texto no altere el filtro
                filtro = new StringBuffer(filtro).append(" && (mensaje.titulo.toUpperCase().indexOf(\"").append(asunto.replace("\\", "").replace("\"", "")).append("\")>= 0 )").toString();
            }
            // The date range applies only when both ends are given. The bounds are passed as
            // declared query parameters named fechaDesde and fechaHasta, not written into the
            // filter text.
            if (fechaDesde != null && fechaHasta != null) {
                filtro = new StringBuffer(filtro).append(" && (mensaje.fecha >= fechaDesde  && mensaje.fecha <= fechaHasta)").toString();
                String imports = "import java.sql.Timestamp";
                String parametros = "java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
                mensajes = this.persistencia.getObjectosPorClase(Destinatario.class.getName(), "fecha descending", filtro, "", parametros, fechaDesde, fechaHasta, null);

            } else {
                mensajes = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "fecha descending", filtro);
            }
            // Rows are walked in descending fecha order. A row is skipped when a row for the same
            // message has already been kept, so a sent message with five recipients shows up once.
            // The check compares the row with every kept row.
            for (int i = 0; i < mensajes.size(); i++) {

                Destinatario dest = (Destinatario)mensajes.elementAt(i);
                Mensaje msj = dest.getMensaje();
                boolean encontrado = false;
                for (int j = 0; j < mensajesFiltradosAT.size() && !encontrado; j++) {
                    Destinatario destino = (Destinatario)mensajesFiltradosAT.elementAt(j);
                    if (msj.getId().equals(destino.getMensaje().getId())) {
                        encontrado = true;
                    }
                }
                if (!encontrado) {
                    boolean obtenerAdj = true;
                    boolean obtenerPers = true;
                    boolean obtenerCont = true;
                    // With adjuntos true, messages whose attachment set is empty are dropped.
                    if (adjuntos && msj.getAdjuntos().size() == 0) {
                        obtenerAdj = false;
                    }
                    // For messages the person sent, the search text must appear in this row's
                    // receptor name; for received ones it must appear in the sender's name. For
                    // example, "ana" becomes "ANA". A rejected row blocks nothing, so a sent
                    // message still matches if any of its receptors does.
                    if (persona.length() > 0) {
                        if (msj.getPersona() != null && msj.getPersona().getId().equals(idPersona)) {
                            if (dest.getReceptor().getNombreYApellido().toUpperCase().indexOf(persona) == -1) {
                                obtenerPers = false;
                            }
                        } else if (msj.getPersona() !=null && msj.getPersona().getNombreYApellido().toUpperCase().indexOf(persona) == -1) {
                            obtenerPers = false;
                        }
                    }
                    // Content is matched as an upper-cased substring. If any check throws, the
                    // catch below returns the rows kept up to that point.
                    if (contenido.length() > 0 && msj.getContenido().toUpperCase().indexOf(contenido) == -1) {
                        obtenerCont = false;
                    }
                    if (obtenerPers && obtenerAdj && obtenerCont) {
                        mensajesFiltradosAT.add(dest);
                    }
                }
            }
            return mensajesFiltradosAT;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "buscarMensajes");
        }
        return mensajesFiltradosAT;
    }

    /**
     * Searches the MAIL messages the person recorded. Unlike buscarMensajes, it returns Mensaje
     * rows, lower-cases persona and matches it against the to, cc and bcc text, and judges
     * attachments by the nombreAdjuntos string.
     */
    public java.util.Vector buscarMails(Long idPersona, String persona, String asunto, String contenido, String bandeja, boolean adjuntos, boolean eliminados, Timestamp fechaDesde, Timestamp fechaHasta) throws Exception {
        java.util.Vector mensajesFiltradosAT = new java.util.Vector();
        try {
            java.util.Vector mensajes = new java.util.Vector();
            persona = persona.toLowerCase();
            asunto = asunto.toUpperCase();
            contenido = contenido.toUpperCase();
            String filtro = new StringBuffer("tipoMensaje==\"").append(TIPO_MENSAJE_INTERNO.MAIL).append("\"  ").toString();
            // The owner condition is added only for bandeja "Todas" or "Mails"; for any other
            // value the filter keeps only the type test.
            if (bandeja.compareTo("Todas") == 0 || bandeja.compareTo("Mails") == 0)
            {
                if (eliminados) {
                    filtro = new StringBuffer(filtro).append(" && (persona.id==").append(idPersona).append(" && borrado==").append(false).append(")").toString();
                } else {
                    filtro = new StringBuffer(filtro).append(" && (persona.id==").append(idPersona).append(" && eliminado==").append(false).append(" && borrado==").append(false).append(")").toString();
                }
            }

            if (asunto.length() > 0) {
                //se quitan comillas y barras para que el texto no altere el filtro
                filtro = new StringBuffer(filtro).append(" && (titulo.toUpperCase().indexOf(\"").append(asunto.replace("\\", "").replace("\"", "")).append("\")>= 0 )").toString();
            }
            if (fechaDesde != null && fechaHasta != null) {
                filtro = new StringBuffer(filtro).append(" && (fecha >= fechaDesde  && fecha <= fechaHasta)").toString();
                String imports = "import java.sql.Timestamp";
                String parametros = "java.sql.Timestamp fechaDesde, java.sql.Timestamp fechaHasta";
                mensajes = this.persistencia.getObjectosPorClase(Mensaje.class.getName(), "fecha descending", filtro, "", parametros, fechaDesde, fechaHasta, null);

            } else {
                mensajes = this.persistencia.getObjectosPorClaseYFiltro(Mensaje.class.getName(), "fecha descending", filtro);
            }
            for (int i = 0; i < mensajes.size(); i++) {

                Mensaje msj = (Mensaje)mensajes.elementAt(i);
                boolean obtenerAdj = true;
                boolean obtenerPers = true;
                boolean obtenerCont = true;
                // agregarMensajeMail stores the attachment names as one joined string, so an empty
                // string means the mail had no attachments.
                if (adjuntos && msj.getNombreAdjuntos().length() == 0) {
                    obtenerAdj = false;
                }
                // A mail is dropped only when the search text is missing from all three address
                // fields.
                if (persona.length() > 0 && msj.getPara().toLowerCase().indexOf(persona) == -1 && msj.getConCopia().toLowerCase().indexOf(persona) == -1 && msj.getConCopiaOculta().toLowerCase().indexOf(persona) == -1) {
                    obtenerPers = false;
                }
                if (contenido.length() > 0 && msj.getContenido().toUpperCase().indexOf(contenido) == -1) {
                    obtenerCont = false;
                }
                if (obtenerPers && obtenerAdj && obtenerCont) {
                    mensajesFiltradosAT.add(msj);
                }
            }
            return mensajesFiltradosAT;
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "buscarMails");
        }
        return mensajesFiltradosAT;
    }

    /**
     * Returns the trash as Destinatario rows that have eliminado true and borrado false. With
     * carpetaEntrada true it tests the row's own flags for items received; otherwise it tests the
     * Mensaje flags for items the person sent. The != MAIL test lets both internal messages and
     * notifications through.
     */
    public java.util.Vector buscarMensajesPapelera(Long idPersona, boolean carpetaEntrada) throws Exception {
        java.util.Vector mensajes = new java.util.Vector();
        try {

            String filtro = "";
            if (carpetaEntrada) {
                filtro = new StringBuffer("((mensaje.tipoMensaje!=\"").append(TIPO_MENSAJE_INTERNO.MAIL).append("\" && receptor.id==").append(idPersona).append(" && eliminado==").append(true).append(" && borrado==").append(false).append("))").toString();
            } else {
                filtro = new StringBuffer("((mensaje.tipoMensaje!=\"").append(TIPO_MENSAJE_INTERNO.MAIL).append("\" && mensaje.persona.id==").append(idPersona).append(" && mensaje.eliminado==").append(true).append(" && mensaje.borrado==").append(false).append("))").toString();
            }
            mensajes = this.persistencia.getObjectosPorClaseYFiltro(Destinatario.class.getName(), "fecha descending", filtro);

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "buscarMensajesPapelera");
        }
        return mensajes;
    }

    /**
     * Returns the trash for recorded mails, read straight from Mensaje; carpetaEntrada does not
     * change the filter.
     */
    public java.util.Vector buscarMailsPapelera(Long idPersona, boolean carpetaEntrada) throws Exception {
        java.util.Vector mensajes = new java.util.Vector();
        try {

            String filtro = "";
            filtro = new StringBuffer("((tipoMensaje==\"").append(TIPO_MENSAJE_INTERNO.MAIL).append("\" && persona.id==").append(idPersona).append(" && eliminado==").append(true).append(" && borrado==").append(false).append("))").toString();
            mensajes = this.persistencia.getObjectosPorClaseYFiltro(Mensaje.class.getName(), "fecha descending", filtro);
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "buscarMailsPapelera");
        }
        return mensajes;
    }

    /**
     * Sets borrado as well as eliminado, which takes the rows out of the trash filters above. The
     * rows are flagged, not deleted.
     */
    public void borrarMensajesRecibidos(java.util.Vector idsMsjsEntr) throws Exception {
        try {
            Long idDest;//Ids de Mensaje para la persona

            for (int i = 0; i < idsMsjsEntr.size(); i++) {
                idDest = (Long) idsMsjsEntr.elementAt(i);
                Destinatario dest = (Destinatario)this.persistencia.getObjectoPorId(Destinatario.class.getName(), idDest);
                dest.setEliminado(true);//borra el objeto persistente de la carpeta de entrada
                dest.setBorrado(true);
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "borrarMensajesRecibidos");
        }
    }

    /**
     * Sent-side counterpart working on Mensaje ids. Setting borrado also drops the message from
     * the conversation and search filters that test mensaje.borrado.
     */
    public void borrarMensajesEnviados(java.util.Vector idsMsjsSalida) throws Exception {
        try {
            Long idMsj = null;
            for (int i = 0; i < idsMsjsSalida.size(); i++) {
                idMsj = (Long) idsMsjsSalida.elementAt(i);
                Mensaje msj = (Mensaje)this.persistencia.getObjectoPorId(Mensaje.class.getName(), idMsj);
                msj.setEliminado(true);//borra de la carpeta de Salida
                msj.setBorrado(true);
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "borrarMensajesEnviados");
        }
    }

    /**
     * Clears only eliminado, which takes the rows out of the trash filters; borrado is left as it
     * is.
     */
    public void restaurarMensajesRecibidos(java.util.Vector idsMsjsEntr) throws Exception {
        try {

            for (int i = 0; i < idsMsjsEntr.size(); i++) {
                Long idDest = (Long) idsMsjsEntr.elementAt(i);
                Destinatario dest = (Destinatario)this.persistencia.getObjectoPorId(Destinatario.class.getName(), idDest);
		dest.setEliminado(false);
            }
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "restaurarMensajesRecibidos");
        }
    }

    /**
     * Clears eliminado on the given Mensaje ids, so they match the sent-list filters again and
     * leave the trash.
     */
    public void restaurarMensajesEnviados(java.util.Vector idsMsjsSalida) throws Exception {
        try {
            Long idMsj = null;
            for (int i = 0; i < idsMsjsSalida.size(); i++) {
                idMsj = (Long) idsMsjsSalida.elementAt(i);
                Mensaje msj = (Mensaje)this.persistencia.getObjectoPorId(Mensaje.class.getName(), idMsj);
                msj.setEliminado(false);
            }

        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "restaurarMensajesEnviados");
        }
    }

    /**
     * Records an outgoing mail as a MAIL Mensaje with no Destinatario rows, storing to, cc and cco
     * as given. adjuntos must hold Archivo objects, whose real names are joined: three files a, b
     * and c give "a, b, c". Any exception is caught here and not passed on, so callers cannot tell
     * whether the record was saved.
     */
    public void agregarMensajeMail(Long idEmisor, String to, String cc, String cco, String asunto, String mensaje, java.util.Vector adjuntos) { //PERSISTENTE
        try {
            Persona persona = null;
            persona = (Persona)this.persistencia.getObjectoPorId(Persona.class.getName(), idEmisor);

            Mensaje msj = new Mensaje();
            msj.setTitulo(asunto);
            msj.setContenido(mensaje);
            msj.setPersona(persona);
            msj.setFecha(Utils.hoySqlDate());
            msj.setTipoMensaje(TIPO_MENSAJE_INTERNO.MAIL);
            msj.setPara(to);//destinatario del mail
            msj.setConCopia(cc);
            msj.setConCopiaOculta(cco);
            String nombreAdjuntos = "";
            for (int i = 0; i < adjuntos.size(); i++) {
                Archivo archivoAdjunto = (Archivo) adjuntos.get(i);
                // The separator follows every name except the last.
                nombreAdjuntos = new StringBuffer(nombreAdjuntos).append(archivoAdjunto.getNombreReal()).append((i < adjuntos.size() - 1) ? ", " : "").toString();
            }
            msj.setNombreAdjuntos(nombreAdjuntos);
            this.persistencia.hacerPersistente(msj);

        } catch (Exception ee) {
            ee.getStackTrace();
        }
    }

    /**
     * Creates a list when no ListaContactos exists for idLc, otherwise renames the existing one.
     * In both cases the member set is then replaced by the persons in idsDestinos, skipping "-". A
     * non-numeric id throws after the list has already been created or renamed.
     */
    public String agregarModificarListaContactos(Long idLc, Persona autorLista, String nombre, String[] idsDestinos) throws Exception {
        try {
            ListaContactos lc = null;
            if (!this.persistencia.existeObjetoPorId(ListaContactos.class.getName(), idLc)) {
                lc = new ListaContactos();
                lc.setAutor(autorLista);
                lc.setNombre(nombre);
                this.persistencia.hacerPersistente(lc);

            } else {
                lc = (ListaContactos)this.persistencia.getObjectoPorId(ListaContactos.class.getName(), idLc);
                lc.setNombre(nombre);
            }
            // A fresh set replaces the old members instead of being added to them, so an empty
            // selection clears the list.
            java.util.Set personas = new java.util.HashSet();
            for (int i = 0; i < idsDestinos.length; i++) {
                String idDest = idsDestinos[i];
                if (idDest.compareTo("-") != 0) {
                    Long idIntegr = new Long(idDest);
                    Persona pers = (Persona)this.persistencia.getObjectoPorId(Persona.class.getName(), idIntegr);
                    personas.add(pers);
                }
            }
            lc.setPersonas(personas);
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("Listas de contactos", "Creación efectuada con éxito.");
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "agregarModificarListaContactos");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Listas de contactos", "No se pudo efectuar la creación.");
        }
    }

    /**
     * Deletes the lists one at a time, so if a later id fails, the lists earlier in the vector
     * have already been passed to deletePersistente.
     */
    public String borrarListasContactos(java.util.Vector idsListasSel) throws Exception {

        try {
            for (int i = 0; i < idsListasSel.size(); i++) {
                Long idLC = (Long) idsListasSel.elementAt(i);
                ListaContactos lista = (ListaContactos)this.persistencia.getObjectoPorId(ListaContactos.class.getName(), idLC);
                this.persistencia.deletePersistente(lista);
            }
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("Listas de contactos", "Eliminación efectuada con éxito.");
        } catch (Exception ee) {
            Utils.generarExcepcion(ee, new StringBuffer(this.getClass().getSimpleName()).append(".java").toString(), "borrarListasContactos");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("Listas de contactos", "No se pudo efectuar la eliminación.");
        }
    }
}
