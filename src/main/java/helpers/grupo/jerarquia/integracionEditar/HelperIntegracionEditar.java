/*
 * Builds the HTML for the parts of a group page that deal with joining the group: a form to write,
 * view or decide on an invitation or a request, and a table listing the latest ones. The form
 * method reads several inputs to choose which fields are editable, which are shown read-only and
 * which buttons appear: the integration name and action held by the content object, the session
 * flag INTERCOMISION, and the page's group, classroom, commission and person ids. It then calls
 * the fragment builders for the notify radio, the decision radio and the Cancel/Accept buttons.
 * The list method loads up to 50 recent texts of one type and picks the action each row link
 * carries. It then stores the listed ids in the session under "IdListaDeTextos". Both builders
 * need the session attribute INTERCOMISION to be a Boolean, because it is cast and unboxed with no
 * null check.
 */
package helpers.grupo.jerarquia.integracionEditar;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.comunicacionEditar.ContenidoComunicacionConfirmaOperacion;
import cliente.pagina.contenido.grupo.jerarquia.integracionEditar.ContenidoIntegracionEditar;
import cliente.pagina.contenido.grupo.jerarquia.integracionEditar.ContenidoInvitacionEditar;
import cliente.pagina.contenido.grupo.jerarquia.integracionEditar.ContenidoSolicitudEditar;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTADOS_INTEGRACION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Grupo;
import persistencia.dominio.Invitacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;
import persistencia.dominio.Texto;

import server.aula.ControlAula;
import server.comunicacion.ControlComunicacion;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.grupo.Integracion.ControlIntegracion;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPluginsTablas;

/**
 * Helper that writes page markup as strings; it relies on the inherited pagina (ids, session,
 * paths) and persistencia fields to query the domain controllers.
 */
public class HelperIntegracionEditar extends Helper
{
    /**
     * Describes the integration being edited; its name selects the invitation or request branch,
     * and its action (REALIZAR, ACTUALIZAR, DECISION, CONSULTAR) selects which controls appear.
     */
    private ContenidoIntegracionEditar contenidoIntegracionEditar;

    /**
     * The argument named contenidoInvitacionEditar may be any ContenidoIntegracionEditar; it is
     * kept as is and drives the form method.
     */
    public HelperIntegracionEditar (Pagina pagina, ContenidoIntegracionEditar contenidoInvitacionEditar)
    {
        super(pagina);
        this.contenidoIntegracionEditar=contenidoInvitacionEditar;
    }

    /**
     * Loads the text through ControlComunicacion and returns its title. Any exception, including a
     * missing text whose getTitulo call fails, is printed and turned into TEXTOS.ERROR, so callers
     * always get a string rather than an exception.
     */
    public String getTituloTexto (Long idTexto )
    {
        try
        {
            ControlComunicacion controlIntegracion = new ControlComunicacion(persistencia);
            return controlIntegracion.getTexto(idTexto).getTitulo();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return TEXTOS.ERROR;
        }
    }

    /**
     * With idTexto null the form is for a new text, with default title and content. Otherwise the
     * stored text is loaded and its person details are shown read-only.
     */
    public String generarHtmlAgregarModificarIntegracion (Long idTexto) throws Exception
    {
        // Query string shared by the Accept and Cancel buttons. The REFRESH value is the current
        // time in milliseconds, so two renders produce different URLs, e.g.
        // "...&idPersona=7&REFRESH=1700000000000".
        String parametros = new StringBuffer("registrarAcceso=").append(RECURSOS.INICIO).append("&").append(PARAMETROS_PAGINAS.TIPO_FORMULARIO).append("=").append(TIPO_DE_FORMULARIO.EDITAR_INTEGRACION_GRUPO).append("&").append("idPersona").append("=").append(pagina.getIdPersona()).append("&").append("REFRESH").append("=").append(new Long((new Date()).getTime())).toString();

        // Only an exact, case-sensitive match with TEXTOS.INVITACION counts as an invitation; any
        // other name takes the request path throughout the method.
        boolean esInvitacion = (contenidoIntegracionEditar.getNombreIntegracion().compareTo(TEXTOS.INVITACION) == 0);
        String html = "";
        Texto texto=null;
        String nombreAulaOComision = "";
        String nombrePersona = "";
        String apellido = "";
        String mail = "";
        ControlGrupo controlGrupo = new ControlGrupo (persistencia);
        // The group is loaded once and reused for the default title, the candidate lists and the
        // request legend.
        Grupo grupo = controlGrupo.getGrupo (pagina.getIdGrupo());
        /**
         * Si es una modificacion, entonces el texto seleccionado de la lista muestra el nombre
         * del usuario que envió el texto original. En la session se deja seteado el parametro intercomision. Si intercomision es verdadero
         * significa que estamos antes un interaula. Es decir en otra Aula hay otro grupo y se quiere intregar a uno de mi grupo, aqui el
         * nombre de la Aula debe salir, sino debe salir el nombre de la Comisión.
         */
        if (idTexto!=null)
        {
            // For an existing text, the person shown depends on the type. An invitation shows the
            // invited person (getInvolucrado), and a request shows its author (getPersona). The
            // cast means a text opened as an invitation must be stored as an Invitacion.
            ControlComunicacion controlIntegracion = new ControlComunicacion (persistencia);
            texto = controlIntegracion.getTexto(idTexto);
            if (esInvitacion)
            {
                nombrePersona = ((Invitacion)texto).getInvolucrado().getNombre();
                apellido = ((Invitacion)texto).getInvolucrado().getApellido();
                mail = ((Invitacion)texto).getInvolucrado().getEmail();
            }
            else
            {
                nombrePersona = texto.getPersona().getNombre();
                apellido = texto.getPersona().getApellido();
                mail = texto.getPersona().getEmail();
            }
        }
        else
        {
            // New text: the place phrase depends on scope. Inter-commission gives "la materia "
            // plus the classroom name, and otherwise "la " plus the group's commission name.
            if (((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue())
            {
                /** es Intercomision */
                ControlAula controlAula = new ControlAula (persistencia);
                nombreAulaOComision = new StringBuffer("la materia ").append(controlAula.getNombreAula(pagina.getIdAula(), pagina.getIdPersona())).toString();
            }
            else
            {
                nombreAulaOComision = new StringBuffer("la ").append(controlGrupo.getComisionDelGrupo(pagina.getIdGrupo()).getNombre()).toString();
            }
            // This Texto only feeds the form with a date, default title and placeholder content;
            // it is not saved here, and its id is whatever an unsaved Texto returns.
            texto = new Texto();
            texto.setFecha(new Timestamp ((new java.util.Date()).getTime()));
            if (contenidoIntegracionEditar.getNombreIntegracion().compareTo(TEXTOS.INVITACION) == 0)
            {
                // Example: group "G1" in a commission named "Comision A" gives the title
                // "Invitaci&oacute;n para intregrar el grupo G1 perteneciente a la Comision A".
                texto.setTitulo (new StringBuffer("Invitaci&oacute;n para intregrar el grupo ").append(grupo.getNombre()).append(" perteneciente a ").append(nombreAulaOComision).toString());
                texto.setContenido("Escriba aqu&iacute; el contenido de la invitaci&oacute;n. Recuerde colocar la informaci&oacute;n m&aacute;s importante al comienzo. Su nombre y fecha se agregar&aacute;n autom&aacute;ticamente. Y tambi&eacute;n recuerdele al invitado que en caso de interesarle esta invitaci&oacute;n, debe realizar una solicitud de integraci&oacute;n asi alguno de los integrantes del grupo la acepta y queda registrado el invitado como un nuevo integrante del grupo.");
            }
            else
            {
                texto.setTitulo(new StringBuffer("Solicitud para intregrar el grupo ").append(grupo.getNombre()).append(" perteneciente a ").append(nombreAulaOComision).toString());
                texto.setContenido("Escriba aqu&iacute; el contenido de la solicitud. Recuerde colocar la informaci&oacute;n m&aacute;s importante al comienzo. Su nombre y fecha se agregar&aacute;n autom&aacute;ticamente.");
            }
        }

        // Resolves the current person's participant record. It comes from the classroom when
        // inter-commission, otherwise through the commission participation, which must exist or
        // getParticipante fails.
        ControlAula controlAula = new ControlAula (persistencia);
        Participante personaParticipante = null;
        ParticipanteComision pteCom = null;
        if (((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue())
        {
            /** es Intercomision */
            personaParticipante = controlAula.getParticipante (pagina.getIdAula(), pagina.getIdPersona());
        }
        else
        {
            pteCom = controlAula.getParticipanteComision (pagina.getIdComision(), pagina.getIdPersona());
            personaParticipante = pteCom.getParticipante();
        }
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo (persistencia);
        // Return target for the buttons. It stays "aRecurso" unless the person already belongs to
        // the group or their user type is anything other than ALUMNO, in which case it becomes
        // "aSolicitudes".
        String url = "aRecurso";
        if (controlParticipanteGrupo.personaEsIntegranteDelGrupo (pagina.getIdGrupo(), pagina.getIdPersona()) ||
            personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)!=0)
        {
            url = "aSolicitudes";
        }
        // The form has an empty action; the real target is passed by the buttons' JavaScript calls
        // together with this form.
        html = new StringBuffer(html).append("  <form method=\"post\" name=\"").append(TIPO_DE_FORMULARIO.EDITAR_INTEGRACION_GRUPO).append("\" action=\"\">\n\t\t").toString();
        /*
            Valor a enviar cuando se presiona el submit.
        */
        html = new StringBuffer(html).append(TagsHTML.inputHidden("Accion","",ACCIONES_A_REALIZAR.INTEGRACION_DE_PERSONAS)).toString();
        /*
	         Accion a realizar en esta pantalla.
	     */
        html = new StringBuffer(html).append(TagsHTML.inputHidden("Accion2","",contenidoIntegracionEditar.getAccion())).toString();
        /*
	         Contiene el id del texto seleccionado desde la lista.
     	*/
        html = new StringBuffer(html).append(TagsHTML.inputHidden(String.valueOf(texto.getId()),"idTexto",String.valueOf(texto.getId()))).toString();
        // Sends the resource name as TIPO_INTEGRACION so the confirming page knows which kind of
        // integration is submitted.
        html = new StringBuffer(html).append(TagsHTML.inputHidden(contenidoIntegracionEditar.getNombreRecurso(),PARAMETROS_PAGINAS.TIPO_INTEGRACION,contenidoIntegracionEditar.getNombreRecurso())).toString();
        html = new StringBuffer(html).append("    <fieldset>\n\t\t").toString();
        // Invitation branch: a CONSULTAR action only states that the invitation was answered,
        // while any other action shows the note that invitations go out by e-mail.
        if (esInvitacion)
        {
            html = new StringBuffer(html).append("      <legend>Invitaci&oacute;n a persona para que integre este grupo</legend>\n\t\t").toString();
            if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.CONSULTAR) == 0)
            {
                html = new StringBuffer(html).append("      <label>La invitaci&oacute;n ya ha sido respondida</label>\n\t\t").toString();
            }
            else
            {
                html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "La invitaci&oacute;n se lleva a cabo por medio de un e-mail. Cada uno de los datos requeridos son obligatorios para realizar la invitaci&oacute;n.")).toString();
            }
            /*********************Cuadro combinado que muestra los posibles invitados *********************/
           if (idTexto == null)
            {
                /*
                Uso el control de participantes del grupo para obtener los participantes del aula que pueden ser integrados al grupo.
                */
                Vector integrantesNoPerteAlGrupo=null;
                // New invitation: candidates come either from the whole classroom or only from the
                // commission, following the same INTERCOMISION flag.
                if (((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue())
                {
                    /** es Intercomision */
                    integrantesNoPerteAlGrupo = controlParticipanteGrupo.getParticipantesDelAulaPosiblesAIntegrarEnElGrupoIntercomision(pagina.getIdAula(), grupo);
                }
                else
                {
                    integrantesNoPerteAlGrupo = controlParticipanteGrupo.getParticipantesDeLaComisionPosiblesAIntegrarEnElGrupoComision(pagina.getIdComision(), grupo);
                }
                // Builds one option per candidate, valued by person id and labelled "Name -
                // email"; candidates with no e-mail are still listed, with "No posee" in place of
                // the address.
                String opciones = "";
                Iterator iter = integrantesNoPerteAlGrupo.iterator();
                while (iter.hasNext())
                {
                    Participante participante = (Participante)iter.next();
                    // A null e-mail is the only case replaced by "No posee"; an empty string is
                    // appended as is.
                    if (participante.getPersona().getEmail() != null)
                    {
                        opciones = new StringBuffer(opciones).append("\t\t        <option value=\"").append(participante.getPersona().getId()).append("\" selected>").append(participante.getPersona().getNombreYApellido()).append("").append(" - ").append(participante.getPersona().getEmail()).append("</option>\n\t\t").toString();
                    }
                    else
                    {
                        opciones = new StringBuffer(opciones).append("\t\t        <option value=\"").append(participante.getPersona().getId()).append("\" selected>").append(participante.getPersona().getNombreYApellido()).append("").append(" - No posee").append("</option>\n\t\t").toString();
                    }
                }
                // The option markup goes inside a select named COMBO_SELECCION_INVITADO, which is
                // the field the submitted form uses to identify the invitee.
                html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione invitado", PARAMETROS_PAGINAS.COMBO_SELECCION_INVITADO,
                                                                                               TagsHTML.inputSelect(PARAMETROS_PAGINAS.COMBO_SELECCION_INVITADO, "", "", "", "", "", true, "", false, opciones), false, false, "")).toString();
            }
            else
            {
                // Existing invitation: the invitee is shown as "Apellido, Nombre" plus e-mail,
                // with no select, so the invitee cannot be changed.
                html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Invitado: ", new StringBuffer(apellido).append(", ").append(nombrePersona).toString(), false, "")).toString();
                html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Correo Electr&oacute;nico:", mail, false, "")).toString();
            }
        }
        else
        {
            // bandera controls the later "Datos del interesado" section; only the REALIZAR path
            // clears it, because it already printed the current user's own details.
            boolean bandera = true;
            // REALIZAR means the current user is writing their own request to join, so the legend
            // addresses the group's members.
            if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.REALIZAR) == 0)
            {
                html = new StringBuffer(html).append("        <legend>Comunicale a los integrantes del grupo <i>").append(ManejoString.reduceNombre(grupo.getNombre() , 12)).append("</i> tu inter&eacute;s de participar</legend>\n\t\t").toString();
                html = new StringBuffer(html).append("        <label>Ellos decidir&aacute;n si se le permite o no la integraci&oacute;n al grupo. Por medio de un mail, se le informar&aacute; dicha decisi&oacute;n.</label>\n\t\t").toString();
                html = new StringBuffer(html).append("        <br>\n\t\t").toString();
                html = new StringBuffer(html).append("      <h5>Datos del interesado:</h5>\n\t\t").toString();
                // The user's name, surname and e-mail are rendered in disabled inputs, which
                // browsers do not submit, so these fields are display only.
                Persona usuario = (Persona)persistencia.getObjectoPorId ("persistencia.dominio.Persona", pagina.getIdPersona());


                html = new StringBuffer(html).append("        <label for=\"").append(PARAMETROS_PAGINAS.NOMBRE_INVITADO).append("\">Nombre: </label>\n\t\t").toString();
                html = new StringBuffer(html).append("        <input disabled name=\"").append(PARAMETROS_PAGINAS.NOMBRE_INVITADO).append("\" type=\"text\" class=\"nombre\" id=\"nombre\" value=\"").append(usuario.getNombre()).append("\"style=\"width:150px\"/>\n\t\t").toString();


                html = new StringBuffer(html).append("        <label for=\"").append(PARAMETROS_PAGINAS.APELLIDO_INVITADO).append("\">Apellido: </label>\n\t\t").toString();
                html = new StringBuffer(html).append("        <input disabled name=\"").append(PARAMETROS_PAGINAS.APELLIDO_INVITADO).append("\" type=\"text\" class=\"apellido\" id=\"apellido\" value=\"").append(usuario.getApellido()).append("\"style=\"width:150px\"/>\n\t\t").toString();


                html = new StringBuffer(html).append("        <br>\n\t\t").toString();


                html = new StringBuffer(html).append("        <br>\n\t\t").toString();


                html = new StringBuffer(html).append("        <label for=\"").append(PARAMETROS_PAGINAS.EMAIL_INVITADO).append("\">Correo Electr&oacute;nico: </label>\n\t\t").toString();
                html = new StringBuffer(html).append("        <input disabled name=\"").append(PARAMETROS_PAGINAS.EMAIL_INVITADO).append("\" type=\"text\" class=\"email\" id=\"email\" value=\"").append(usuario.getEmail()).append("\"style=\"width:300px\"/>\n\t\t").toString();
                bandera=false;
            }
            else
            {
                // Any action other than REALIZAR means viewing or deciding on someone else's
                // request; CONSULTAR marks it as already answered.
                html = new StringBuffer(html).append("        <legend>Solicitud realizada por una persona para integrar este grupo</legend>\n\t\t").toString();
                if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.CONSULTAR) == 0)
                {
                    html = new StringBuffer(html).append("      <label>La solicitud ya ha sido respondida</label>\n\t\t").toString();
                }
                else
                {
                    html = new StringBuffer(html).append("        <label>Esta solicitud fue realizada por qui&eacute;n se detalla a continuaci&oacute;n, debe decidir si se le permite o no integrar su grupo.</label>\n\t\t").toString();
                }
            }
            /*********************Cuadro combinado que muestra los posibles invitado **********************/
            if (bandera)
            {
                html = new StringBuffer(html).append("      <h5>Datos del interesado:</h5>\n\t\t").toString();
                // Without a text id, a raw select of candidates is built, using the same candidate
                // queries as the invitation branch.
                if (idTexto == null)
                {
                    /*
                        Uso el control de participantes del grupo para obtener los participantes del aula que pueden ser integrados al grupo.
                     */
                    Vector integrantesNoPerteAlGrupo;
                    if (((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue())
                    {
                        /** es Intercomision */
                        integrantesNoPerteAlGrupo = controlParticipanteGrupo.getParticipantesDelAulaPosiblesAIntegrarEnElGrupoIntercomision(pagina.getIdAula(), grupo);
                    }
                    else
                    {
                        integrantesNoPerteAlGrupo = controlParticipanteGrupo.getParticipantesDeLaComisionPosiblesAIntegrarEnElGrupoComision(pagina.getIdComision(), grupo);
                    }

                    // This select is written as plain markup, unlike the invitation select built
                    // with the form helpers, but it uses the same field name
                    // COMBO_SELECCION_INVITADO.
                    html = new StringBuffer(html).append("        <div align=\"center\">\n\t\t").toString();
                    html = new StringBuffer(html).append("          <label>Apellido, Nombre y Correo Electr&oacute;nico: </label>\n\t\t").toString();
                    html = new StringBuffer(html).append("            <div id=\"seleccionInvitado\">\n\t\t").toString();
                    html = new StringBuffer(html).append("\t\t         <select name=\"").append(PARAMETROS_PAGINAS.COMBO_SELECCION_INVITADO).append("\">\n\t\t").toString();
                    Iterator iter = integrantesNoPerteAlGrupo.iterator();
                    while (iter.hasNext())
                    {
                        Participante participante = (Participante)iter.next();
                        if (participante.getPersona().getEmail() != null)
                        {
                            html = new StringBuffer(html).append("\t\t          <option value=\"").append(participante.getPersona().getId()).append("\" selected>").append(participante.getPersona().getNombreYApellido()).append("").append(" - ").append(participante.getPersona().getEmail()).append("</option>\n\t\t").toString();
                        }
                        else
                        {
                            html = new StringBuffer(html).append("\t\t          <option value=\"").append(participante.getPersona().getId()).append("\" selected>").append(participante.getPersona().getNombreYApellido()).append("").append(" - No posee").append("</option>\n\t\t").toString();
                        }
                    }
                    html = new StringBuffer(html).append("\t\t         </select>\n\t\t").toString();
                    html = new StringBuffer(html).append("\t           </div>\n\t\t").toString();
                    html = new StringBuffer(html).append("        </div>\n\t\t").toString();
                }
                else
                {
                    // With a text id, the author is shown read-only as "Apellido, Nombre" plus
                    // e-mail.
                    html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Apellido y Nombre:", new StringBuffer(apellido).append(", ").append(nombrePersona).toString(), false, "")).toString();
                    html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Correo Electr&oacute;nico:", mail, false, "")).toString();
                }
            }
        }
        /*********************Texfield que muestra el titulo del Texto**********************/
        if (!esInvitacion)
        {
            if (idTexto == null)
            {
                html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "T&iacute;tulo", "TituloTexto", TagsHTML.inputText("titulo", "TituloTexto", texto.getTitulo(), "", "", "Ingrese titulo", true, "", false, false), false, false, "")).toString();
            }
            else
            {
                html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("T&iacute;tulo", texto.getTitulo(), false, "")).toString();
                html = new StringBuffer(html).append(TagsHTML.inputHidden("TituloTexto", "", texto.getTitulo())).toString();
            }
        }
        else
        {
            html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "T&iacute;tulo", "TituloTexto", TagsHTML.inputText("titulo", "TituloTexto", texto.getTitulo(), "", "", "Ingrese titulo", true, "", false, false), false, false, "")).toString();
        }
        /**
          * Contenido con editor WYSIWYG CKEditor
          */


        html = new StringBuffer(html).append("      <label for=\"ContenidoTexto\"><b>Contenido</b></label><br/>\n\t\t").toString();
        // Content follows the same rules: editor for new requests and for every invitation, and
        // stored content plus hidden ContenidoTexto for existing requests.
        if (!esInvitacion)
        {
            if (idTexto == null)
            {
                // The editor field is named ContenidoTexto; the Accept button passes that same
                // name to realizaSubmitConEditor, so both must change together.
                html = new StringBuffer(html).append(CKEditor.generarHTMLCKEditor("ContenidoTexto", "editorCKE", texto.getContenido(), pagina.getPathJavaScript(),500,15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(),false)).append("<br/>").toString();
            }
            else
            {
                // The stored content is appended as markup, so it renders as HTML rather than as
                // literal text.
                html = new StringBuffer(html).append(texto.getContenido()).toString();
                html = new StringBuffer(html).append(TagsHTML.inputHidden("ContenidoTexto", "", texto.getContenido())).toString();
            }
        }
        else
        {
             html = new StringBuffer(html).append(CKEditor.generarHTMLCKEditor("ContenidoTexto", "editorCKE", texto.getContenido(), pagina.getPathJavaScript(),500,15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(),false)).append("<br/>").toString();
        }
        // Only invitations get a file-upload field.
        if (esInvitacion)
        {
            html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Adjuntar", "uploadfile", TagsHTML.inputFile("uploadfile", "", "", "", "", false, false, false), false, false, "")).toString();
        }
        /**
         * Si se está modificando, entonces antes debe verificar el estado de esta solicitud. En el caso de estar pendiente
         * muestra los botones. De otra manera se informa el estado actual, pero no se permite modificar.
         */
        if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.CONSULTAR) == 0)

        {
            /**
             * No se muestra nada
             */
        }
        else
        {
            // Invitation buttons: ACTUALIZAR shows the notify choice and buttons only while the
            // state is SIN_DECIDIR, and REALIZAR always shows them. Any other action gets neither.
            if (esInvitacion)
            {
                if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.ACTUALIZAR) == 0)
                {
                    /**
                     * Si el texto está pendiente, entonces puede realizar cualquier modificación
                     */
                    if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.SIN_DECIDIR) == 0)
                    {
                        html = new StringBuffer(html).append(getHTMLAvisoACompaneros (esInvitacion)).toString();
                        html = new StringBuffer(html).append(getHTMLBotones (parametros, url, esInvitacion)).toString();
                    }

                }
                else if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.REALIZAR) == 0)
                {
                    html = new StringBuffer(html).append(getHTMLAvisoACompaneros (esInvitacion)).toString();
                    html = new StringBuffer(html).append(getHTMLBotones (parametros, url, esInvitacion)).toString();
                }
            }
            else
            {
                // Request buttons: DECISION adds the accept/reject/undecided choice and the notify
                // choice. The Cancel/Accept pair is added for every action that reaches this
                // branch, including REALIZAR.
                if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.DECISION) == 0)
                {
                    html = new StringBuffer(html).append(getHTMLDecisionIntegracionCompanero()).toString();
                    html = new StringBuffer(html).append(getHTMLAvisoACompaneros (esInvitacion)).toString();
                }
                else if (contenidoIntegracionEditar.getAccion().compareTo(ACCIONES_A_REALIZAR.REALIZAR) == 0)
                {

                }
                html = new StringBuffer(html).append(getHTMLBotones (parametros, url, esInvitacion)).toString();
            }
        }
        // The fieldset and form are closed for every path, including CONSULTAR, which only omits
        // the buttons.
        html = new StringBuffer(html).append("    </fieldset><br/>\n\t\t").toString();
        html = new StringBuffer(html).append("  </form>\n\t\t").toString();

        return html;
    }

     /**
      * Returns a Si/No radio pair named RADIO_AVISO_A_COMPANEROS, which lets the user choose
      * whether to notify the other group members. The label wording switches between "solicitud"
      * and "invitaci&oacute;n".
      */
     public String getHTMLAvisoACompaneros (boolean esInvitacion)
     {
       String html ="";
       html = new StringBuffer(html).append("        <div id=\"TipoGrupo\" align=\"rigth\">\n\t\t").toString();

        String label = "Comunicar a sus compa\u00f1eros de grupo sobre esta solicitud";

        if (esInvitacion)
        {
            label = "Comunicar a sus compa\u00f1eros de grupo sobre esta invitaci&oacute;n";
        }

       // The two radios differ only in value and label and in the eighth argument: true for "No"
       // and false for "Si".
       html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
                                                                                       label,
        PARAMETROS_PAGINAS.RADIO_AVISO_A_COMPANEROS,
                         UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(TagsHTML.inputRadio (PARAMETROS_PAGINAS.RADIO_AVISO_A_COMPANEROS, "", "Si", "", "", "", "", false, false, "",false, "Si"),
                                                  TagsHTML.inputRadio (PARAMETROS_PAGINAS.RADIO_AVISO_A_COMPANEROS, "", "No", "", "", "", "", true, false, "",false, "No")), false, false, "")).toString();

       html = new StringBuffer(html).append("        </div>\n\t\t").toString();
       return html;
    }

    /**
     * Builds the Cancel and Accept buttons. Both use parametros plus "&url=" and the given target,
     * and the url also decides where Cancel goes for requests.
     */
    public String getHTMLBotones (String parametros, String url, boolean esInvitacion)
    {
      String html = "";
       /*********************************Botones a mostrar    ************************/
       String parametrosCompleto = new StringBuffer(parametros).append("&").append("url").append("=").append(url).toString();

       // On pages that are not a PaginaGrupo, the confirm page gets the "grupo_" prefix, so Accept
       // posts to grupo_confirma_operacion.jsp instead of confirma_operacion.jsp.
       String gr="";
       if (!(pagina instanceof PaginaGrupo))
       {
           gr = "grupo_";
       }

       // Accept calls realizaSubmitConEditor with the editor field name, the confirm URL with the
       // full query, and the enclosing form.
       String boton2 = new StringBuffer ("      <input name=\"").append(PARAMETROS_PAGINAS.NOMBRE_BOTONES).append("\" type=\"button\" class=\"").append(ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR).append("\" value=\"").append(ACCIONES_A_REALIZAR.ACEPTAR).append("\"").
                                                 append(" onClick=\"realizaSubmitConEditor('").append("ContenidoTexto").append("','").append(pagina.getPathPaginas()).append(gr).append("confirma_operacion.jsp?").append(parametrosCompleto).append("',this.form)\"").append(" />\n\t\t").toString();

       // Cancel target: invitations always return to invitaciones.jsp. Requests go to grupo.jsp
       // when url is "aRecurso", otherwise to solicitudes.jsp.
       String paginaDondeIr = "";
       if (esInvitacion)
       {
            paginaDondeIr = new StringBuffer(pagina.getPathPaginas()).append("invitaciones.jsp?").toString();
       }
       else
       {
           if (url.compareTo("aRecurso") == 0)
           {
                paginaDondeIr = new StringBuffer(pagina.getPathPaginas()).append("grupo.jsp?").toString();
           }
           else
           {
                paginaDondeIr = new StringBuffer(pagina.getPathPaginas()).append("solicitudes.jsp?").toString();
           }
       }
       // Cancel calls realizaSubmit with the chosen page and the same full query, so the url value
       // travels with both buttons.
       String boton1 = new StringBuffer ("      <input name=\"").append(PARAMETROS_PAGINAS.NOMBRE_BOTONES).append("\" type=\"button\" class=\"").append(ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR).append("\" value=\"").append(ACCIONES_A_REALIZAR.CANCELAR).append("\"").
                                                 append(" onClick=\"realizaSubmit('").append(paginaDondeIr).append(parametrosCompleto).append("',this.form)\"").append(" />\n\t\t").toString();

       // The buttons are passed Cancel first, then Accept, to the two-button layout helper.
       html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales (boton1,boton2)).toString();
       return html;
    }

    /**
     * Builds the three-way choice for a request, named RADIO_DECISION_INTEGRACION, with values
     * ESTADOS_INTEGRACION ACEPTADA, RECHAZADA and SIN_DECIDIR. The SIN_DECIDIR radio is the one
     * given true in the eighth argument.
     */
    public String getHTMLDecisionIntegracionCompanero ()
    {
        String html = "";
        html = new StringBuffer(html).append("        <div id=\"Decision\" align=\"rigth\">\n\t\t").toString();
        html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Que desea hacer con la solicitud",
                                                                                        PARAMETROS_PAGINAS.RADIO_AVISO_A_COMPANEROS,
                          UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(TagsHTML.inputRadio (PARAMETROS_PAGINAS.RADIO_DECISION_INTEGRACION, "", ESTADOS_INTEGRACION.ACEPTADA, "", "", "", "", false, false, "", false,  "Permitir"),
                                                                         TagsHTML.inputRadio (PARAMETROS_PAGINAS.RADIO_DECISION_INTEGRACION, "", ESTADOS_INTEGRACION.RECHAZADA, "", "", "", "", false, false, "", false, "Rechazar"),
                                                                         TagsHTML.inputRadio (PARAMETROS_PAGINAS.RADIO_DECISION_INTEGRACION, "", ESTADOS_INTEGRACION.SIN_DECIDIR, "", "", "", "", true, false, "", false, "Sin Decidir")), false, false, "")).toString();
       html = new StringBuffer(html).append("        </div>\n\t\t").toString();
       return html;
    }

    /**
     * Returns an empty string when no text of the given type exists. Otherwise it returns a form
     * with a sortable table of the latest invitations or requests for the page's group and records
     * their ids in the session.
     */
    public String generarHtmlListaIntegracionesAModificarEliminar (String tipoIntegracion) throws Exception
    {
        // The form posts to the confirm page for this integration type, as given by
        // ContenidoComunicacionConfirmaOperacion.
        ContenidoComunicacionConfirmaOperacion contenidoComunicacionConfirmaOperacion = new ContenidoComunicacionConfirmaOperacion (pagina, tipoIntegracion);
        String html = new StringBuffer("  <form action=\"").append(contenidoComunicacionConfirmaOperacion.getPathNombrePagina()).append("\" method=\"post\" name=\"editar\" id=\"editar\">\n\t\t").toString();
        String htmlMod =""; 
        // Row-action query string. It carries no form type or person id, only the access marker
        // and a REFRESH timestamp in milliseconds.
        String parametros = new StringBuffer("registrarAcceso=").append(RECURSOS.INICIO).append("&").append("REFRESH").append("=").append(new Long((new Date()).getTime())).toString();
        html = new StringBuffer(html).append("    <fieldset>\n\t\t").toString();
        // Invitations get the "Eliminar y modificar" legend and requests get "Eliminar"; any other
        // type gets no legend.
        if (tipoIntegracion.compareTo(RECURSOS.INVITACION)==0)
        {
           html = new StringBuffer(html).append("    <legend>Eliminar y modificar ").append (this.contenidoIntegracionEditar.getNombreIntegracionPlural()).append(" existentes</legend>\n\t\t").toString();
           htmlMod = new StringBuffer(htmlMod).append("    <th><div align=\"center\">Modificar</div></th>\n\t\t").toString();
        }
        else
        if (tipoIntegracion.compareTo(RECURSOS.SOLICITUD)==0)
        {
           html = new StringBuffer(html).append("    <legend>Eliminar ").append (this.contenidoIntegracionEditar.getNombreIntegracionPlural()).append(" existentes</legend>\n\t\t").toString();
        }

        // The table script treats column index 2 as a day-month-year date. Counting from 0 with
        // idObj first, the columns are idObj 0, T&iacute;tulo 1 and Fecha Realizaci&oacute;n 2.
        String[] columnas = {"T&iacute;tulo","Fecha Realizaci&oacute;n" , "Estado" };
        String ordenTipo = " { \"type\": \"date-eu\", targets: 2 } ";

        // Configures the table for id listaInvitaciones. The modify action is enabled only for
        // invitations, and delete is enabled for both types. Both actions check in JavaScript that
        // the Estado column equals 'Sin Decidir', and each URL ends in "idTexto=" so an id can
        // follow.
        html = new StringBuffer(html).append(jQueryUIPluginsTablas.getHTMLScriptTabla ("listaInvitaciones",true, false, true, columnas, 2, ordenTipo,false,true,false, pagina.getPathRaiz(), false, false, false, false, false, false, (tipoIntegracion.compareTo(RECURSOS.INVITACION)==0) ? true : false,   jQueryUIPluginsTablas.accionJSModificarConVerificacion("Estado","=='Sin Decidir'",new StringBuffer(pagina.getPathPaginas()).append("invitacion_editar.jsp?").append("?").append(parametros).append("&").append("Accion").append("=").append(ACCIONES_A_REALIZAR.MODIFICAR).append("&").append("idTexto").append("=").toString(),"","","") ,   true , jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion ("Estado","=='Sin Decidir'", new StringBuffer(pagina.getPathPaginas()).append("confirma_operacion.jsp?").append("?").append(parametros).append("&").append("Accion").append("=").append(ACCIONES_A_REALIZAR.ELIMINAR_SOLICITUD).append("&").append("idTexto").append("=").toString() ,     "","","")  ,
      false, "")).toString();

        // This id must match the "listaInvitaciones" given to the table script above.
        html = new StringBuffer(html).append("      <table width=\"100%\" class=\"").append(ESTILOS_CSS.TABLAS).append("\" id=\"listaInvitaciones\">\n\t\t").toString();
        html = new StringBuffer(html).append("        <thead>\n\t\t").toString();
        html = new StringBuffer(html).append("        <tr>\n\t\t").toString();
        // The header column order here must match the cell order written for each row below: id,
        // title link, date, state.
        html = new StringBuffer(html).append("         <th><div align=\"center\">idObj</div></th>\n\t\t").toString();
        html = new StringBuffer(html).append("         <th><div align=\"center\">T&iacute;tulo</div></th>\n\t\t").toString();
        html = new StringBuffer(html).append("         <th><div align=\"center\">Fecha Realizaci&oacute;n</div></th>\n\t\t").toString();
        html = new StringBuffer(html).append("         <th><div align=\"center\">Estado</div></th>\n\t\t").toString();
         /**
          * Modificar y eliminar solo se permiten mientras el estado sea Sin Decidir.
          */
        html = new StringBuffer(html).append("        </tr>\n\t\t").toString();
        html = new StringBuffer(html).append("        </thead>\n\t\t").toString();
        html = new StringBuffer(html).append("        <tbody>\n\t\t").toString();

        // This local descriptor replaces the field inside this method and is built from the type
        // argument. It supplies the page path used in each row's link.
        ContenidoIntegracionEditar contenidoIntegracionEditar = crearIntegracionEditarEspecifico (tipoIntegracion);
        ControlAula controlAula = new ControlAula (persistencia);
        ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
        Participante personaParticipante = null;
        ParticipanteComision pteCom = null;
        // Participant lookup as in the form method: classroom scope for inter-commission,
        // commission scope otherwise.
        if (((Boolean)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.INTERCOMISION)).booleanValue())
        {
            /** es Intercomision */
            personaParticipante = controlAula.getParticipante (pagina.getIdAula(), pagina.getIdPersona());
        }
        else
        {
            pteCom = controlAula.getParticipanteComision (pagina.getIdComision(), pagina.getIdPersona());
            personaParticipante = pteCom.getParticipante();
        }
        // The starting action is CONSULTAR, raised to ACTUALIZAR for group members and for user
        // types other than ALUMNO.
        String accion = ACCIONES_A_REALIZAR.CONSULTAR;
        if (controlParticipanteGrupo.personaEsIntegranteDelGrupo (pagina.getIdGrupo(),pagina.getIdPersona()) ||
            personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
            {
               accion = ACCIONES_A_REALIZAR.ACTUALIZAR;
            }
        ControlIntegracion controlIntegracion= new ControlIntegracion (persistencia);
        Vector idListasTextos = new Vector();
        Enumeration enumeration = null;

        if (tipoIntegracion.compareTo(RECURSOS.INVITACION) == 0)
        {
            // Fetches at most 50 of the group's latest invitations. With none, the method returns
            // "" before closing the form or updating the session list.
            enumeration =  controlIntegracion.getUltimasInvitaciones(pagina.getIdGrupo(), 50).elements();

            if (!(enumeration.hasMoreElements()))
            {
                return "";
            }


            while (enumeration.hasMoreElements())
            {
                Texto texto = (Texto)enumeration.nextElement();

                // Ids are collected in display order for the session list stored at the end.
                idListasTextos.addElement(texto.getId());

                Timestamp fecha = texto.getFecha();


                html = new StringBuffer(html).append("        <tr class='").append(ESTILOS_CSS.FILA_TABLA_DEFECTO).append("' >\n\t\t").toString();


                html = new StringBuffer(html).append("        <td>").append(texto.getId()).append("</td>\n\t\t").toString();

                 // The action is recomputed for each row, so a CONSULTAR set by one answered row
                 // does not carry over. Example for a member with rows Sin Decidir, Aceptada, Sin
                 // Decidir: ACTUALIZAR, CONSULTAR, ACTUALIZAR.
                 if ((controlParticipanteGrupo.personaEsIntegranteDelGrupo (pagina.getIdGrupo(),pagina.getIdPersona()) ||
                      personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0))
                 {
                    accion = ACCIONES_A_REALIZAR.ACTUALIZAR;
                 }

                 // Any state other than SIN_DECIDIR forces CONSULTAR, which makes the form show
                 // the entry as already answered, with no buttons.
                 if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.SIN_DECIDIR) != 0)
                 {
                     accion = ACCIONES_A_REALIZAR.CONSULTAR;
                 }

                // The link is the editor page path plus "&idTexto=" and the id, then "&Accion="
                // and the action. The title text is escaped before being placed in the anchor.
                html = new StringBuffer(html).append("               <td><a href=\"").append(contenidoIntegracionEditar.getPathNombrePagina()).append("&").append("idTexto").append("=").append(texto.getId()).toString();
                html = new StringBuffer(html).append("&Accion=").append(accion).append("\">").append(escaparTitulo(texto.getTitulo())).append("</a></td>\n").toString();

                // The date is formatted by Utils.getStrSqlDate; the table script sorts this column
                // as a day-month-year date.
                html = new StringBuffer(html).append("         <td><div align=\"center\">").append(Utils.getStrSqlDate(fecha)).append("</div></td>\n\t\t").toString();
                html = new StringBuffer(html).append("         <td>").append(texto.getEstado().getDescripcion()).append("</td>\n\t\t").toString();

                html = new StringBuffer(html).append("        </tr>\n\t\t").toString();
            }
        }
        else
        if (tipoIntegracion.compareTo(RECURSOS.SOLICITUD)==0)
        {
            // For requests, a permitted person gets DECISION instead of ACTUALIZAR, so opening a
            // pending request shows the accept/reject choice.
            accion = ACCIONES_A_REALIZAR.CONSULTAR;
            if (controlParticipanteGrupo.personaEsIntegranteDelGrupo (pagina.getIdGrupo(),pagina.getIdPersona()) ||
                personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
            {
               accion = ACCIONES_A_REALIZAR.DECISION;
            }

            // At most 50 of the group's latest requests; with none, the method returns "" as for
            // invitations.
            enumeration =  controlIntegracion.getUltimasSolicitudes(pagina.getIdGrupo(), 50).elements();

            if (!(enumeration.hasMoreElements()))
            {
                return "";
            }
            while (enumeration.hasMoreElements())
            {
                Texto texto = (Texto)enumeration.nextElement();

                idListasTextos.addElement(texto.getId());

                Timestamp fecha = texto.getFecha();

                html = new StringBuffer(html).append("        <tr>\n\t\t").toString();
                html = new StringBuffer(html).append("        <td>").append(texto.getId()).append("</td>\n\t\t").toString();

                // As with invitations, the action is recomputed per row and then lowered to
                // CONSULTAR for any request that is no longer SIN_DECIDIR.
                if (controlParticipanteGrupo.personaEsIntegranteDelGrupo (pagina.getIdGrupo(),pagina.getIdPersona()) ||
                personaParticipante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0)
                {
                   accion = ACCIONES_A_REALIZAR.DECISION;
                }

                if (texto.getEstado().getDescripcion().compareTo(ESTADOS_INTEGRACION.SIN_DECIDIR) != 0)
                {
                    accion = ACCIONES_A_REALIZAR.CONSULTAR;
                }

                html = new StringBuffer(html).append("               <td><a href=\"").append(contenidoIntegracionEditar.getPathNombrePagina()).append("&").append("idTexto").append("=").append(texto.getId()).toString();
                // Here the action is URL-encoded as UTF-8 before it goes into the link, while
                // invitation rows insert it unencoded.
                html = new StringBuffer(html).append("&Accion=").append(URLEncoder.encode(accion, "UTF-8")).append("\">").append(escaparTitulo(texto.getTitulo())).append("</a></td>\n").toString();

                html = new StringBuffer(html).append("         <td><div align=\"center\">").append(Utils.getStrSqlDate(fecha)).append("</div></td>\n\t\t").toString();
                html = new StringBuffer(html).append("         <td><div align=\"center\">").append(texto.getEstado().getDescripcion()).append("</div></td>\n\t\t").toString();
                html = new StringBuffer(html).append("        </tr>\n\t\t").toString();
            }
        }
        // Replaces the session's IdListaDeTextos with this page's ids. This runs only when at
        // least one row was listed, because the empty cases return earlier.
        pagina.getSession().setAttribute("IdListaDeTextos",idListasTextos);
        html = new StringBuffer(html).append("        </tbody>\n\t\t").toString();
        html = new StringBuffer(html).append("       </table>\n\t\t").toString();
        html = new StringBuffer(html).append("   </fieldset><br/>\n\t\t").toString();
        html = new StringBuffer(html).append(" </form>\n\t\t").toString();

        return html;
    }

    /**
     * Replaces <, >, double quote and single quote with HTML entities. For example, a title of a<b
     * "x" becomes a&lt;b &quot;x&quot;. A null title returns null, which StringBuffer.append
     * writes as the text "null".
     */
    private static String escaparTitulo (String titulo)
    {
        if (titulo == null)
        {
            return null;
        }
        return titulo.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Maps RECURSOS.INVITACION to ContenidoInvitacionEditar and RECURSOS.SOLICITUD to
     * ContenidoSolicitudEditar. Any other value returns null, and the comparison fails with an
     * exception if tipoIntegracion itself is null.
     */
    public ContenidoIntegracionEditar crearIntegracionEditarEspecifico (String tipoIntegracion)
    {
        ContenidoIntegracionEditar contenidoIntegracionEditar = null;
        if (tipoIntegracion.compareTo(RECURSOS.INVITACION) == 0)

        {
            contenidoIntegracionEditar = new ContenidoInvitacionEditar (pagina);

        }
        else if (tipoIntegracion.compareTo(RECURSOS.SOLICITUD) == 0)
        {
            contenidoIntegracionEditar = new ContenidoSolicitudEditar (pagina);
        }
        return contenidoIntegracionEditar;
    }
}
