/*
 * Renders secretaria views of the people in an aula. The main one is a sortable table that lists
 * each user with a password-strength verdict, a reset button and an info icon.
 * verDatosUsuariosporAula builds that table, plus one hidden name field per user, an ajax modal
 * container, a colour legend and the reset-password modal. Each info icon opens the modal with a
 * URL to mas_info_usuarios.jsp carrying idPersona and idAula. masInformacionDelUsuario reads those
 * same two parameters to build a person's detail panel. Both methods catch any exception, pass it
 * to Utils.generarExcepcion, and return whatever HTML had been built up to that point.
 */
package helpers.secretaria;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import persistencia.dominio.AccesoPagina;
import persistencia.dominio.Participante;
import persistencia.dominio.Persona;

import server.aula.ControlAula;
import server.general.Util;
import server.secretaria.ControlActualizaciones;
import server.secretaria.ControlSecretaria;

import utils.ExpresionesRegulares;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Muestra la información general de los usuarios (colaboradores, tutores y alumnos, sin distinción) de un aula en particular
 *
 */
public class HelperSecretaria extends Helper {

    /**
     * Built in the constructor with both the persistence layer and the SQL connection. It supplies
     * the per-aula and per-comision result sets.
     */
    ControlSecretaria controlSecretaria = null;

    public HelperSecretaria(Pagina p) {
        super(p);
        controlSecretaria = new ControlSecretaria(persistencia, getConexionSQL());
    }

    /**
     * Muestra al alumno y/o tutor información sobre del resto de los usuarios del Aula
     *
     */
    public String verDatosUsuariosporAula() throws Exception {

        String html = "";

        try {

            // True unless the permission on the ADMINISTRACION resource equals NINGUNO.
            boolean permisoSecretaria = (pagina.obtenerPermisoRecurso(
                    RECURSOS.ADMINISTRACION).compareTo(TIPO_PERMISOS.NINGUNO) != 0);


            // Attaches the jQuery table plugin to the element with id listadoAlumnos, so the table
            // written below must keep that id.
            html += jQueryUIPluginsTablas.getHTMLScriptTabla(
                    "listadoAlumnos", false, false, false, new String[0],0, "", true, true, false, pagina.getPathRaiz(), false,
                    false, false, false, false, false, false, "",
                    false, "", false, "");



            html += "   <table class=\"" + ESTILOS_CSS.TABLAS + "\" id=\"listadoAlumnos\" width=\"100%\" >\n";

            html += "             <thead>\n";

            html += "    <tr>\n";
            html += "     <th>N&ordm;</th>\n";
            html += "     <th>Apellido</th>\n";
            html += "     <th>Nombre</th>\n";
            html += "     <th>Usuario</th>\n";
            html += "     <th>Contraseña segura?</th>\n";
            html += "     <th>Reiniciar Contraseña</th>\n";
            html += "     <th>Info</th>\n";
            html += "     <th>Email personal</th>\n";
            html += "    </tr>\n";
            html += "             </thead>\n";
            html += "             <tbody>\n";


            ResultSet datosusuariosporaula = null;

            // On a comision page, the list is narrowed to that comision only when the aula has
            // more than one comision. With a single comision, or on any other page type, the whole
            // aula is listed.
            if (pagina instanceof PaginaComision) {

                ControlAula controlAula = new ControlAula(persistencia);

                Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
                if (comisiones.size() > 1) {
                    datosusuariosporaula = controlSecretaria.getDatosUsuariosporComision(pagina.getIdComision());
                } else {
                    datosusuariosporaula = controlSecretaria.getDatosUsuariosporAula(pagina.getIdAula());
                }
            } else {
                datosusuariosporaula = controlSecretaria.getDatosUsuariosporAula(pagina.getIdAula());
            }




            int filadatusuarioaula = 0;
            String apell = "";
            String nom = "";
            String usu = "";
            String contra = "";
            String muestracontra = "";
            String numeroDoc = "";
            String mail = "";
            String idPersona = "";
            String htmlTipoSeguridad = "";
            // gradecss and htmlTipoSeguridad are reassigned on every row, either by the
            // classification branches or by its catch, so these initial values never reach the
            // output.
            String gradecss = "gradeA";
            // Collects one hidden input per user; they are appended once, after the table is
            // closed.
            String htmlHidden = "";
            // cont is the 1-based row number shown in the first column.
            int cont = 1;
            while (datosusuariosporaula.next()) {

                filadatusuarioaula++;

                apell = datosusuariosporaula.getString("apellido");
                nom = datosusuariosporaula.getString("nombre");
                usu = datosusuariosporaula.getString("usuario");
                contra = datosusuariosporaula.getString("contraseña");
                numeroDoc = datosusuariosporaula.getString("numero_doc");
                mail = datosusuariosporaula.getString("e_mail");
                idPersona = datosusuariosporaula.getString("id");

                // The stored contraseña goes through Util.decrypt so the checks below can compare
                // the password in plain form.
                muestracontra = Util.decrypt(contra);

                try {
                    ExpresionesRegulares expresionesRegulares = new ExpresionesRegulares();

                    // The order of the checks matters. A password equal to the last five
                    // characters of numero_doc is flagged first, even if it would pass
                    // validandoClaveSIAT; for example, numero_doc 30123456 gives "23456", so the
                    // password 23456 turns the row violet. Otherwise validandoClaveSIAT alone
                    // decides between green and red.
                    if (muestracontra.compareTo(numeroDoc.substring(numeroDoc.length() - 5, numeroDoc.length())) == 0) {
                        htmlTipoSeguridad = "      <td>Insegura (ult. 5 del doc.)</td>\n";
                        gradecss = ESTILOS_CSS.FILA_TABLA_VIOLETA;
                    } else if (expresionesRegulares.validandoClaveSIAT(muestracontra, null)) {
                        htmlTipoSeguridad = "      <td>Segura</td>\n";
                        gradecss = ESTILOS_CSS.FILA_TABLA_VERDE;
                    } else {
                        htmlTipoSeguridad = "      <td>Insegura</td>\n";
                        gradecss = ESTILOS_CSS.FILA_TABLA_ROJO;
                    }
                } catch (Exception ex) {
                    // Any exception turns the row gray as "Sin analizar" instead of aborting the
                    // whole list. Examples are a null numero_doc or password, or a numero_doc
                    // shorter than five characters, where substring throws.
                    htmlTipoSeguridad = "      <td>Sin analizar</td>\n";
                    gradecss = ESTILOS_CSS.COLOR_GRIS;
                }

                html += "    <tr class=\"" + gradecss + "\">\n";
                html += "      <td>" + cont + "</td>\n";
                // Surname, first name and e-mail are passed through escaparHtml before going into
                // cells; usuario is written exactly as stored.
                html += "      <td>" + escaparHtml(apell) + "</td>\n";

                html += "      <td>" + escaparHtml(nom) + "</td>\n";

                html += "      <td>" + usu + "</td>\n";

                html += htmlTipoSeguridad;

                // REFRESH carries the current time in milliseconds, so each rendered URL differs
                // from earlier ones.
                String paginaAjax = pagina.getPathPaginas() + "mas_info_usuarios.jsp?"
                        + "REFRESH" + "=" + new Long((new Date()).getTime()) + "&idPersona" + "=" + idPersona + "&idAula" + "=" + pagina.getIdAula();

                // The modal id and content id used here must match the ones passed to
                // getHTMLVentanaModalActualizaAjax after the table, or the icon opens nothing.
                String onclick = "cargarContenidoYAbrirModal('DatosModal_InfoDelUsuario'" + "," + "'" + paginaAjax + "'" + ",'ventanaModalInfoDelUsuario');";

                // For a person with id 42 this writes a field named AP_NOM_42 whose value is the
                // first name, a space, then the surname.
                htmlHidden += TagsHTML.inputHidden(
                        "AP_NOM_" + idPersona,
                        "",
                        nom + " " + apell);

                // The e-mail is escaped for JavaScript first and then for HTML, because it sits in
                // a single-quoted script string inside a double-quoted onclick attribute. The
                // browser undoes the HTML escaping before it runs the script.
                html += "      <td align=\"center\"> <input type=\"button\""
                        + " onclick=\"mensajeConfirmacionCambioClave(" + idPersona + "," + "'" + escaparHtml(escaparJs(mail)) + "',''" + ");\""
                        + " value=\"Reiniciar\" class='" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "' />\n";
                html += "         <td><center>" + TagsHTML.icon(ICONO_FA.INFO, 1, onclick, "Ver m&aacute;s Informaci&oacute;n", "") + "</center></td>\n\t\t";

                html += "      <td>" + escaparHtml(mail) + "</td>\n";

                html += "    </tr>\n";
                cont++;

            }

            html += "             </tbody>\n";
            html += "  </table>\n";
            html += htmlHidden;


            // Creates the single modal container that every info icon loads its content into.
            html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("ventanaModalInfoDelUsuario", "Información del Usuario", "DatosModal_InfoDelUsuario");

            // The legend lists the four verdicts that the row classification can assign.
            html += "<ul class=\"leyendaDestacada\">";
            html += "\t<li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_VERDE + ";\"><label>Segura</label></li>\n";
            html += "\t<li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_ROJO + ";\"><label>Insegura</label></li>\n";
            html += "\t<li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_GRIS + ";\"><label>Sin analizar</label></li>\n";
            html += "\t<li class=\"iconoinfo\" style=\"background:" + ESTILOS_CSS.COLOR_VIOLETA + ";\"><label>Insegura (ult. 5 del doc.)</label></li>\n";
            html += "</ul>";

            // Volver goes to administracion.jsp with Accion2 set to CANCELAR, again adding a
            // REFRESH timestamp.
            html += "<center><input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" name=\"Cancelar\" onClick=\"MM_goToURL('parent'," + "'" + pagina.getPathPaginas() + "administracion.jsp?"
                    + "REFRESH" + "=" + new Long((new Date()).getTime()) + "&" + "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR + "');\" value=\"Volver\"></center>\n";

            // Appends the reset-password modal markup, tagged ListadoUsuarios, to the page that
            // holds the Reiniciar buttons.
            html += UtilsGenerarHtml.getHTMLModalReinicioContrasenia(pagina, "ListadoUsuarios");

        } catch (Exception e) {
            // Reports the error with the class file name and method name; if that call does not
            // throw, the partially built HTML is returned.
            Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java", "verDatosUsuariosporAula");
        }



        return html;
    }

    /**
     * Builds the detail panel for one person from the idPersona request parameter and an optional
     * idAula parameter. The panel holds a large photo and an info box of personal data. When
     * idAula is present, it adds a second box with the aula join date and the last recorded
     * access.
     */
    public String masInformacionDelUsuario() throws Exception {

        String html = "";
        try {

            String idPersona = pagina.getParameter("idPersona");
            // new Long(idPersona) throws if the parameter is missing or not numeric. The catch
            // then reports the error and the empty string is returned.
            Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", new Long(idPersona));
            ControlAula controlAula = new ControlAula(persistencia);

            String idAula = pagina.getParameter("idAula");

            String fotoPersona = UtilsGetHtmlResponsivo.getImagenUsuarioGrande(persona.getPathFoto(), persona.getNombreYApellido());

            if (persona != null) {

                html += "<br/> <form name=\"form1\" action=\"\" method=\"post\">";

                html += fotoPersona;

                String htmlPers = "";
                //Informacion del usuario

                htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre y Apellido:", persona.getNombreYApellido(), false, "");
                // Document type and number are joined with one space; the address on the next line
                // joins street and number with a non-breaking space.
                htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tipo y Nro de documento:", persona.getTipoDoc()+" "+persona.getNumeroDoc(), false, "");
                if(persona.getCiudad()!=null)
                htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Ciudad:", persona.getCiudad().getNombre(), false, "");
                htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Direcci&oacute;n:", persona.getCalle()+"&nbsp;"+persona.getAlturaCalle(), false, "");

                // The phone line is skipped when the value is null, empty or the literal text
                // "null".
                if(persona.getTelefono()!=null && persona.getTelefono().compareTo("null")!=0 && persona.getTelefono().compareTo("")!=0)
                {
                    htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tel:", persona.getTelefono(), false, "");
                }
               // The Cel line appears when either part is usable; both cellphone checks also
               // reject the text "nul". For example, area "351" with an empty number prints "351 -
               // ", while an empty area with number "5551234" prints only the number.
               if ((persona.getCaracteristicaCelular()!=null && persona.getCaracteristicaCelular().compareTo("nul")!=0 && persona.getCaracteristicaCelular().compareTo("null")!=0 && persona.getCaracteristicaCelular().compareTo("")!=0)
                       ||( persona.getNumeroCelular()!=null && persona.getNumeroCelular().compareTo("nul")!=0 && persona.getNumeroCelular().compareTo("null")!=0 && persona.getNumeroCelular().compareTo("")!=0))
                {
                   String caract="";
                   if (persona.getCaracteristicaCelular()!=null && persona.getCaracteristicaCelular().compareTo("nul")!=0 && persona.getCaracteristicaCelular().compareTo("null")!=0 && persona.getCaracteristicaCelular().compareTo("")!=0)
                   {
                       caract=persona.getCaracteristicaCelular()+" - ";
                   }

                   String numero="";

                   if(persona.getNumeroCelular()!=null && persona.getNumeroCelular().compareTo("nul")!=0 && persona.getNumeroCelular().compareTo("null")!=0 && persona.getNumeroCelular().compareTo("")!=0)
                    {
                       numero=persona.getNumeroCelular();
                    }
                   htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cel:", caract+numero, false, "");

                }           
                // An e-mail equal to TEXTOS.MAIL_NO_DISPONIBLE is displayed as "No Disponible"
                // instead of the stored text.
                if (persona.getEmail().compareTo(TEXTOS.MAIL_NO_DISPONIBLE) != 0) {
                    htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("E-mail:", persona.getEmail(), false, "");
                } else {
                    htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("E-mail:", "No Disponible", false, "");
                }

                if (persona.getFechaNacimiento() != null) {
                    htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha Nacimiento:", persona.getFechaNacimiento().toLocaleString(), false, "");
                }

                if (persona.getFechaIngreso() != null) {
                    htmlPers += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Alta al " + DATOS_GENERALES.SIGLA_SISTEMA + ":", 
                            persona.getFechaIngreso().toLocaleString(), false, "");
                }

                html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",htmlPers);


                //Información del aula
                if (idAula != null) {

                   // The participant is looked up by aula id and person id; its join date is shown
                   // only when it is set.
                   Participante participante = controlAula.getParticipante(new Long(idAula), persona.getId());

                    html += "       <h4>Información de usuario y aula</h4>\n";

                    String htmlAula="";

                    if (participante.getFechaAlta() != null) {
                    htmlAula += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha de Alta al Aula:", participante.getFechaAlta().toLocaleString(), false, "");
                    }


                     ControlActualizaciones controlActualizaciones = new ControlActualizaciones(persistencia);
                     // The last access is looked up by person id alone; idAula is not passed to
                     // getUltimoAcceso.
                     AccesoPagina ultAccesoPagina = controlActualizaciones.getUltimoAcceso(persona.getId());

                    if (ultAccesoPagina!=null) {
                    htmlAula += UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("&Uacute;ltimo Acceso al Aula:", ultAccesoPagina.getFechaHoraEntrada().toLocaleString(), false, "");
                    }

                    html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("",htmlAula);

                }


            }
        } catch (Exception e) {
            Utils.generarExcepcion(e, this.getClass().getSimpleName()+".java", "masInformacionDelUsuario");
        }



        return html;
    }

    /**
     * Replaces "&" first, so the entities added by the later replacements are not escaped a second
     * time. For example, "<a&b>" becomes "&lt;a&amp;b&gt;". Null comes back as null.
     */
    private static String escaparHtml(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again. For example, it's becomes it\'s, and CR and LF become the two-character
     * escapes \r and \n. Null comes back as null.
     */
    private static String escaparJs(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
    }

}
