package helpers.secretaria.aula;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Enumeration;
import java.util.Vector;
import persistencia.dominio.ItemPlantillaPermiso;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperPlantillaPermiso extends Helper {

    ControlPlantillaPermiso ctrlPlantillaPermiso = null;

    /**
     * Renders step 3 of the plantilla wizard, the commission-level permissions. The last argument
     * of getHTMLPasosConfiguracion marks the current step, and the first argument tells it whether
     * the action is MODIFICAR.
     */
    public String getHTMLPlantillaComision(Long idPlant, String[] proxPasos, boolean ultimoPaso) throws Exception {
        String html = "";
        try {
            // Obtengo el objeto y preparo las acciones para guardar los permisos.
            PlantillaPermiso plantilla = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlant);
            String accion = pagina.getParameter("AccionEfectuar");
            html += getHTMLPasosConfiguracion(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0, 3);
            html += "<form  action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"editarPlantillaComision\" id=\"editarPlantillaComision\" >";
            html += valoresOcultosForm(proxPasos);
            html += "<label><b>" + escaparHtml(accion) + " Plantilla: </b>" + escaparHtml(plantilla.getNombre()) + "</label><br/>";
            html += "<h2>Recursos de Comisión</h2>";
            // Accion makes the page show the plantilla again, and Accion2 tells the controller
            // which level's permissions to save.
            html += TagsHTML.inputHidden("AccionEfectuar", "", accion);
            html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
            html += TagsHTML.inputHidden("Accion2", "", ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_COMISION);
            html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", idPlant.toString());

            html += getHTMLTablaPermisos(plantilla, "comision");
            String nombreBoton = "Guardar y Continuar";
            // Only the final step says "Guardar" and warns that saving completes the plantilla.
            // Otherwise the button reads "Guardar y Continuar".
            if (ultimoPaso) {
                nombreBoton = "Guardar";
                String[] idsAulasAfecta = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas");
                String aulas = ".";
                // When at least one aula is selected, the warning adds that the permissions are
                // also assigned to the aula.
                if (idsAulasAfecta.length > 0) {
                    aulas = " y se asignan los permisos al aula.";
                }
                html += "   <div style=\"clear:both\"></div>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al guardar se termina de configurar la plantilla" + aulas);
            }
            html += "<center><input type=\"button\" onclick=\"" + enviarPlantilla(idPlant, false, false, 3) + "\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"" + nombreBoton + "\"></center>";
            html += "</form>";
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLPlantillaComision");
        }
        return html;
    }

    /**
     * Renders step 4, the group-level permissions. Unlike the commission step, it always ends the
     * wizard, so it always shows the final warning and a plain "Guardar" button.
     */
    public String getHTMLPlantillaGrupo(Long idPlant, String[] proxPasos, boolean ultimoPaso) throws Exception {
        String html = "";
        try {
            // Obtengo el objeto y preparo las acciones para guardar los permisos.
            PlantillaPermiso plantilla = null;
            plantilla = (PlantillaPermiso) persistencia.getObjectoPorId("persistencia.dominio.PlantillaPermiso", idPlant);
            String accion = pagina.getParameter("AccionEfectuar");
            html += getHTMLPasosConfiguracion(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR) == 0, 4);
            html += "<form  action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" name=\"editarPlantillaGrupo\" id=\"editarPlantillaGrupo\" >";
            html += valoresOcultosForm(proxPasos);
            html += "<label><b>" + escaparHtml(accion) + " Plantilla: </b>" + escaparHtml(plantilla.getNombre()) + "</label><br/>";
            html += "<h2>Recursos de Grupo</h2>";
            html += TagsHTML.inputHidden("AccionEfectuar", "", accion);
            html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.MOSTRAR_PLANTILLA);
            html += TagsHTML.inputHidden("Accion2", "", ACCIONES_A_REALIZAR.GUARDAR_PLANTILLA_GRUPO);
            html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.ID_PLANTILLA_PERMISO, "", idPlant.toString());

            html += getHTMLTablaPermisos(plantilla, "grupo");

            String[] idsAulasAfecta = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas");
            String aulas = ".";
            if (idsAulasAfecta.length > 0) {
                aulas = " y se asignan los permisos al aula.";
            }
            html += "   <div style=\"clear:both\"></div>" + UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "Al guardar se termina de configurar la plantilla" + aulas);
            // paso 4 is not 1, so this button calls guardarPlantillaAula(this.form) with no name
            // list.
            html += "<center><input type=\"button\" onclick=\"" + enviarPlantilla(idPlant, false, false, 4) + "\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" value=\"Guardar\"></center>";
            html += "</form>";
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLPlantillaGrupo");
        }
        return html;
    }

    /**
     * Re-emits the wizard state as hidden inputs: the pending steps, the chosen steps and the
     * selected aulas. Each later step posts these values back; without them, the next page would
     * lose which steps remain and which aulas are affected.
     */
    private String valoresOcultosForm(String[] proxPasos) throws Exception {
        String html = "";
        try {

            // Every value goes under the same parameter name, so the next request reads them with
            // getParameterValues in the same order.
            for (int i = 0; i < proxPasos.length; i++) {
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.CONF_PLANTILLA_DE, "", proxPasos[i]);
            }
            String[] pasos = pagina.getParameterValues(PARAMETROS_PAGINAS.PASOS_PLANTILLA_AULA);
            for (int i = 0; i < pasos.length; i++) {
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.PASOS_PLANTILLA_AULA, "", pasos[i]);
            }
            String[] idsAulasAfecta = pagina.getParameterValues(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas");
            for (int i = 0; i < idsAulasAfecta.length; i++) {
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.SELECT_ALCANCE + "Aulas", "", idsAulasAfecta[i]);
            }
            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "valoresOcultosForm");
        }
        return html;
    }

    /**
     * The maximum length of 255 in the name input limits what the browser lets the user type.
     */
    private String getHTMLEditarNombre(PlantillaPermiso plantilla) {
        String html = "";

        html = UtilsGetHtmlResponsivo.getHTMLElementoForm(
                false, "",
                "",
                "Nombre de plantilla",
                PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO,
                TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO, "", plantilla.getNombre(), "", "255", "Ingrese nombre de la plantilla", false, "", false, false),
                false,
                false,
                "");

        return html;
    }

    /**
     * The field name carries the "_dupl" suffix so the new name for a copy is posted separately
     * from the plantilla's current name.
     */
    private String getHTMLEditarNombreDuplicado() {
        String html = "";

        html = UtilsGetHtmlResponsivo.getHTMLElementoForm(
                false,
                "",
                "",
                "Nuevo nombre",
                PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_dupl",
                TagsHTML.inputText(PARAMETROS_PAGINAS.NOMBRE_PLANTILLA_PERMISO + "_dupl", "", "", "", "255", "Ingrese un nuevo nombre a la plantilla", false, "", false, false),
                false,
                false,
                "");

        return html;
    }

    /**
     * Renders the matrix of resources (rows) by user types (columns) for the given level,
     * "comision" or "grupo". The controller reads it back using the counts "recursos" and
     * "usuarios" together with the indexed hidden ids. The loop order here must therefore match
     * the indices used in getHTMLSelectPermisos.
     */
    private String getHTMLTablaPermisos(PlantillaPermiso plantilla, String tipoAula) throws Exception {
        String html = "";
        try {

            Vector recursos = ctrlPlantillaPermiso.getRecursosNivel(tipoAula);
            Vector usuarios = ctrlPlantillaPermiso.getTiposUsuariosNivel(tipoAula);

            String html_th_tabla = new String();
            String html_hidden_usuarios = new String();
            String html_hidden_recursos = new String();
            int id = 0;

            for (int i = 0; i < usuarios.size(); i++) {
                TipoUsuario tipoUsuario = (TipoUsuario) usuarios.elementAt(i);
                // Preparo el encabezado de la columna de cada tipo de usuario
                html_th_tabla += "<th class=\"" + ctrlPlantillaPermiso.classSegunCategoriaTipoUsuario(tipoUsuario) + "\" >" + tipoUsuario.getNombreSingular() + "</th>\n";
                // tipoUsuario_<id> uses the same counter as the column index indUsr, so
                // tipoUsuario_2 names the user type of every ValorPermiso_*-2 select.
                html_hidden_usuarios += TagsHTML.inputHidden("tipoUsuario_"
                        + id, "",
                        tipoUsuario.getId().toString());
                id++;

            }

            // En hidden para el controlador.
            html += TagsHTML.inputHidden("recursos", "", String.valueOf(recursos.size()));
            html += TagsHTML.inputHidden("usuarios", "", String.valueOf(usuarios.size()));
            html += html_hidden_usuarios;
            html += UtilsGetHtmlResponsivo.getHTMLAlertaDispositivoPC();

            html += "<br/>" + getHTMLEtiquetasCategoriasUsuarios();

            // SCRIPT TABLA
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaPermisosPlantilla", false, false, false, new String[]{}, 0, "", true, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "", false, "", false, "");
            html += "<div style=\"max-width:100%;overflow:auto;\"  class='double-scroll' >";
            html += " <table class=\"" + ESTILOS_CSS.TABLA_NO_RESPONSIVA + "\" id=\"tablaPermisosPlantilla\" width='100%' >";
            html += "        <thead>";

            // ENCABEZADO
            html += "          <tr>";
            html += "            <th>Recursos</th>";
            html += html_th_tabla;
            html += "         </tr>";

            html += "      </thead>";
            // BODY
            html += "      <tbody>";

            // listado de recursos.
            for (int indRec = 0; indRec < recursos.size(); indRec++) {
                //Por cada recurso creo una fila en la tabla
                html += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>";
                Recurso recurso = (Recurso) recursos.elementAt(indRec);
                String tiporecurso = "";
                if (recurso.getTipoRecurso() != null) {
                    tiporecurso = recurso.getTipoRecurso().getNombre() + "<br/>";
                }
                html += "  <td>" + tiporecurso + recurso.getNombreMostrar() + "</td>\n";
                // recurso_<indRec> pairs with row indRec of the select names. These fields are
                // collected during the loop and appended only after the table closes.
                html_hidden_recursos += TagsHTML.inputHidden("recurso_"
                        + indRec, "",
                        recurso.getId().toString());

                for (int indUsr = 0; indUsr < usuarios.size(); indUsr++) {
                    // Por cada tipo de usuario se crea la celda con su select de permisos.
                    TipoUsuario tipoUsuario = (TipoUsuario) usuarios.elementAt(indUsr);

                    // Creo la celda solo si es válida para el tipo de recurso en el contexto del tipo de usuario
                    if (ctrlPlantillaPermiso.estaHabilitadoRecursoTipoUsuario(recurso, tipoUsuario)) {
                        // Creo la celda con el valor que corresponde al recurso tipoUsuario según los items que ya se hayan guardado.
                        html += " <td nowrap>" + getHTMLSelectPermisos(plantilla.getId(), tipoAula, indUsr, indRec, tipoUsuario.getId(), recurso.getId()) + "</td>";
                    } else {
                        html += " <td >&nbsp;</td>";
                    }
                }
                html += "</tr>";
            }
            html += "    </tbody>";
            html += "    </table></div><br/><br/>";
            html += html_hidden_recursos;
            html += " <br>";
            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLTablaPermisos");
        }
        // On failure this returns an empty string after reporting, so the surrounding form is
        // still rendered without the table.
        return "";
    }

    /**
     * Builds one permission select for a single resource/user-type cell. Its name
     * "ValorPermiso_<indRec>-<indUsr>" holds table positions, not ids, so the controller must
     * resolve them through the recurso_N and tipoUsuario_N hidden fields.
     */
    private String getHTMLSelectPermisos(Long idPlantilla, String tipoAula, int indUsr, int indRec, Long idUsuario, Long idRecurso) throws Exception {
        try {
            //Obtengo los tipos de permisos que hay
            Vector permisos = ctrlPlantillaPermiso.getTipoPermisos();
            String html = new String();

            String htmlFinal = new String();

            // AGREGO LA OPCION DE SELECCIONAR
            html += "       <option value=\"0\" >Seleccionar</option>\n";

            ItemPlantillaPermiso permisoActual = null;
            boolean existeItem = false;

            Vector itemActualVector = new Vector<ItemPlantillaPermiso>();
            // The filter is built by concatenating tipoAula and the ids into the query text. Only
            // the first matching item is used to preselect an option.
            itemActualVector = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ItemPlantillaPermiso",
                    "nivel==\""
                    + tipoAula + "\" && "
                    + "recurso.id==" + idRecurso + " && "
                    + "tipoUsuario.id==" + idUsuario + " && "
                    + "plantillaPermiso.id==" + idPlantilla);
            if (itemActualVector != null && itemActualVector.size() > 0) {
                permisoActual = (ItemPlantillaPermiso) itemActualVector.elementAt(0);
                existeItem = true;
            }

            if (permisos != null) {
                // recorrer todos los permisos y generar html
                Enumeration enumeration = permisos.elements();
                while (enumeration.hasMoreElements()) {
                    TipoPermiso permiso = (TipoPermiso) enumeration.nextElement();

                    // Exactly one option is marked selected: the one whose TipoPermiso id equals
                    // the saved item's. With no saved item, none is marked and the browser shows
                    // "Seleccionar".
                    if (existeItem) {
                        if ((permisoActual.getTipoPermiso().getId()).compareTo(permiso.getId()) == 0) {
                            html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), permiso.getDescripcion(), true);

                        } else {
                            html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), permiso.getDescripcion(), false);
                        }
                    } else {
                        html += UtilsGenerarHtml.genererarHtmlOpcionSelect(permiso.getId().toString(), permiso.getDescripcion(), false);

                    }
                }
            }

            // Se agrega el select con las opciones generadas
            htmlFinal += TagsHTML.inputSelect("ValorPermiso_" // El nombre es del estilo ValorPermiso_Recurso-Usuario
                    + indRec + "-" + indUsr, "", "", "", "", "", false, "", false, html);

            return htmlFinal;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLSelectPermisos");
        }
        return "";
    }

    public String enviarPlantilla(Long idPlant, boolean hayOrgs, boolean org, int paso) throws Exception {
        String retorno = "";
        try {
            // Every plantilla except the one being edited is passed to the client save function as
            // a JS array of names, presumably so it can check for a duplicate name. When idPlant
            // is null, all names are included.
            Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillas(null);
            String titulos = "[";
            for (int i = 0; i < plantillas.size(); i++) {
                PlantillaPermiso pl = (PlantillaPermiso) plantillas.elementAt(i);
                if (idPlant != null) {
                    if (!pl.getId().equals(idPlant)) {
                        titulos += "'" + escaparCadenaJs(pl.getNombre()) + "',";
                    }
                } else {
                    titulos += "'" + escaparCadenaJs(pl.getNombre()) + "',";
                }
            }
            // Drops the last character, which is the trailing comma after the final name. With
            // names A and B, "['A','B'," becomes "['A','B']". With no names, "[" becomes "]",
            // which the next check turns into "[]".
            titulos = titulos.substring(0, titulos.length() - 1) + "]";
            if (titulos.length() == 1) {
                titulos = "[]";
            }
            // The org flag wins over paso. Only the org call and paso 1 receive the name list and
            // hayOrgs. Any other paso gets the plain guardarPlantillaAula call, even though the
            // list is still built.
            if (org) {
                retorno = "guardarPlantillaOrg(this.form," + titulos + "," + hayOrgs + ");";
                return retorno;
            }
            if (paso == 1) {
                retorno = "guardarPlantillaAula_1(this.form," + titulos + "," + hayOrgs + ");";
                return retorno;
            } else {
                retorno = "guardarPlantillaAula(this.form);";
            }

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "enviarPlantilla");
        }
        return retorno;
    }

    /**
     * Encodes the five HTML-significant characters so the action name and plantilla name cannot
     * break the markup. A null input becomes the text "null" through String.valueOf rather than
     * throwing.
     */
    private static String escaparHtml(String texto) {
        String s = String.valueOf(texto);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escaparCadenaJs(String texto) {
        String s = String.valueOf(texto);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
