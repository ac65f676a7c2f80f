/*
 * Builds the two HTML fragments of a search for users by surname. The first is a form with an
 * apellido text field that posts back to the current page. The second is a results table filled
 * from a ControlSecretaria query. The results method returns an empty string until the apellido
 * request parameter exists, so the form has to be submitted before any rows appear.
 */
package helpers.secretaria;

import cliente.pagina.Pagina;

import helpers.Helper;

import java.sql.ResultSet;

import server.general.Util;
import server.secretaria.ControlSecretaria;

/**
 * Muestra la información de los usuarios de una aula.
 *
 */
public class HelperBusquedaPersonas extends Helper {

    /**
     * Created in the constructor over the helper's SQL connection, and used by the results method
     * to run the surname query.
     */
    ControlSecretaria controlSecretaria = null;

    public HelperBusquedaPersonas(Pagina p) {
        super(p);
        controlSecretaria = new ControlSecretaria(getConexionSQL());
    }


    /**
     * Muestra el formulario para ingresar el apellido (completo o parcial) de los usuarios a buscar.
     */
    public String generarHTMLIngresaDatosParcialesdeUsuario() throws Exception {
        String html = "";



        // Posting to the current page's own path makes that same page receive the apellido value
        // and render the results.
        html += "  <form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"comboAlumnos\" id=\"comboAlumnos\">\n";
        html += "   <table border=\"0\" cellspacing=\"0\" width=\"570\">\n";
        html += "  <th align=\"center\">Ingrese el Apellido Completo o Parte del Mismo</th>  <p></p>\n";
        html += "    <tr>\n";
        html += "  <th align=\"center\"><input type=\"text\" name=\"apellido\" size=\"50\" value=\"\"></th>\n";
        html += "    </tr>\n";

        html += "  <th align=\"center\"><input name=\"Accion\" type=\"submit\" class=\"boton\" id=\"Accion\" value=\"" + "Ver Datos de Usuarios" + "\" /></th>\n";
        html += "  </table>\n";
        html += " </form>\n";


        return html;
    }



    /**
     * Lista los datos de los usuarios cuyo apellido coincide con el ingresado en el formulario.
     */
    public String generarHTMLverDatosUsuariosIngParcialmente(Long idPersona) throws Exception {
        String html = "";
        String apellidoPersona = "";

        // A missing parameter means the form has not been submitted yet, so nothing is rendered.
        // Otherwise the value is upper-cased before the query, so "per" is sent as "PER".
        apellidoPersona = pagina.getParameter("apellido");
        if (apellidoPersona == null) {
            return "";
        } else {
            apellidoPersona = apellidoPersona.toUpperCase();
        }

        html += " <div id=\"tablaGriss\">\n";
        html += "  <form action=\"\" method=\"post\" name=\"resultadoDatosUsuarios\" id=\"resultadoDatosUsuarios\">\n";
        html += "   <table border=\"0\" cellspacing=\"0\" width=\"570\">\n";
        html += "    <tr>\n";
        html += "     <th >Datos de Usuarios</th>\n";
        html += "    </tr>\n";
        html += "    <tr>\n";
        html += "     <th>Apellido</th>\n";
        html += "     <th style=\"text-align: center;\">Nombre</th>\n";
        html += "     <th style=\"text-align: center;\">Usuario</th>\n";
        html += "     <th style=\"text-align: center;\">Contraseña</th>\n";
        html += "     <th style=\"text-align: center;\">E_Mail</th>\n";
        html += "    </tr>\n";

        ResultSet datosusuarios = null;



        // The idPersona argument and the upper-cased surname fragment are passed on unchanged; how
        // the rows are matched is decided inside ControlSecretaria.
        datosusuarios = controlSecretaria.getDatosParcialesdeUsuarios(idPersona, apellidoPersona);


        int filadatusuario = 0;
        String apell = "";
        String nom = "";
        String usu = "";
        String contra = "";
        String decodcontras = "";
        String mail = "";

        // Each matching row adds one table row. With no matches, only the header rows and the
        // closing tags are emitted.
        while (datosusuarios.next()) {


            filadatusuario++;
            apell = datosusuarios.getString("apellido");
            nom = datosusuarios.getString("nombre");
            usu = datosusuarios.getString("usuario");
            contra = datosusuarios.getString("contrasena");

            mail = datosusuarios.getString("e_mail");

            // The password column always shows a fixed mask; the contrasena value read above is
            // never written into the HTML.
            decodcontras = "********";


            html += "    <tr>\n";
            html += "      <td> " + apell + "</td>\n";

            html += "      <td align=\"center\"> " + nom + "</td>\n";

            html += "      <td align=\"center\"> " + usu + "</td>\n";

            html += "      <td align=\"center\"> " + decodcontras + "</td>\n";

            html += "      <td align=\"center\"> " + mail + "</td>\n";

            html += "    </tr>\n";

        }


        html += "    </table>\n";
        html += "   </form>\n";
        html += " </div>\n";

        return html;
    }

}
