package helpers.secretaria.aula;
import cliente.pagina.PaginaCarrera;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;
import java.util.Enumeration;
import java.util.Vector;
import persistencia.dominio.Curso;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PlantillaPermiso;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoRecurso;
import server.organizacion.ControlOrganizacion;
import server.secretaria.aula.ControlPlantillaPermiso;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;

public class HelperPlantillaPermiso extends Helper {
	ControlPlantillaPermiso ctrlPlantillaPermiso = null;
    /**
     * -------------------------------------------------------------------------
     * ------------------------- EDICION MULTIPLE ------------------------------
     */
    //-------------------------------------------------------------------------
    // -- EDICION MULTIPLES --

    /**
     * Generar el codigo html para mostrar una plantilla donde se ingresan los
     * datos de configuracion general de las plantillas a editar
     * @return
     * @throws Exception
     */
    public String getHTMLEdicionMultipleConfiguracionGeneral() throws Exception {
        String html = "";
        try {
            // paso 1
            html += pasosEdicionMultiple(1);

            // preguntar de que tipo son las plantillas
            String tipoPlant = pagina.getParameter(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO);

            // construyo el formulario para seleccionar las configuraciones de la plantillas a editar
            html += "<form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&"
                    + PARAMETROS_PAGINAS.PASO + "=ConfigurarPermisos\" method=\"post\" "
                    + "name=\"editarMultiplesPlantillas\" id=\"editarMultiplesPlantillas\" onSubmit=\"return verificarEdicionMultiplesPlantillas()\" >";
            if (tipoPlant != null) {
                // ya se sabe el tipo de plantilla!
                html += TagsHTML.inputHidden(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO, "", "Aula");
            } else {
                // construir el select con los tipos de plantillas
                // codigo html utilizando los tipo aulas existentes
                String paginaAjax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?"
                        + "ajaxInvocadoPor" + "=SecretariaCampus&"
                        + "ajaxSubseccion" + "=PlantillasPermisos&"
                        + "ajaxAccion" + "=ActualizarConfigTipoPlantilla";
                html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione tipo de plantilla: ",
                        PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO,
                        TagsHTML.inputSelect(PARAMETROS_PAGINAS.TIPO_PLANTILLA_PERMISO, "", "",
                        "actualizarConfiguracionPlantilla('" + paginaAjax + "');", "", "", true, "", false,
                        UtilsGenerarHtml.genererarHtmlOpcionSelect("aula", "Aula", true)
                        + UtilsGenerarHtml.genererarHtmlOpcionSelect("organizacion", "Organización", false)
                        + UtilsGenerarHtml.genererarHtmlOpcionSelect("campus", "Campus", false)), false, false, "");
                tipoPlant = "aula";
            }
            //----------------------------- DATOS DE LA PLANTILLA ORIGEN --------------------------------
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Datos: ", PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN,
                    TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN,
                    "", "si", "", "mostrarPlantillaOrigen();", "", "", false, "",
                    false, "Trabajar con datos de una plantilla origen"), false, false, "");

            // construir un div con id="configTipoPlantilla" y llamar a la funcion para propagar el tipo de plantilla
            html += actualizarConfiguracionEdicionMultiple(tipoPlant);

            // Construir el form con el boton para continuar
            html += "<center><input type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" value=\"Continuar\">";
            html += "</center>";

            // cerrar el formualrio
            html += "</form>";

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getHTMLEdicionMultipleConfiguracionGeneral");
        }
        return html;
    }

    /**
     * Generar el codigo html para mostrar una plantilla donde se ingresan los
     * datos de configuracion general de las plantillas a editar
     *
     * @param tipoPlant
     * @return
     * @throws Exception
     */
    public String actualizarConfiguracionEdicionMultiple(String tipoPlant) throws Exception {
        String html = "";
        try {
            Long idOrg = null;
            if (pagina instanceof PaginaCarrera) {
                idOrg = pagina.getIdAula();
            }

            Vector plantillas = ctrlPlantillaPermiso.obtenerPlantillasTipo(tipoPlant, idOrg);
            //-------------------- INICIO DEL DIV configTipoPlantilla ------------------
            html += "<div id=\"configTipoPlantilla\" >\n";
            // preguntar si se trabaja con los datos de una plantilla origen
            String displayPlOrigen = "none";
            String conPlOrigen = pagina.getParameter(PARAMETROS_PAGINAS.CON_PLANTILLA_ORIGEN);
            if (conPlOrigen != null) {
                displayPlOrigen = "block";
            }
            // inicio div selectPlantOrigen
            html += "<div id=\"selectPlantOrigen\" style=\"display:" + displayPlOrigen + "\">";
            // calcular el select de las plantillas origen
            String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect("-", "Seleccione", true);
            for (int i = 0; i < plantillas.size(); i++) {
                PlantillaPermiso plant = (PlantillaPermiso) plantillas.elementAt(i);
                opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(plant.getId().toString(), plant.getNombre(), false);
            }
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione plantilla origen: ",
                    PARAMETROS_PAGINAS.ID_PLANTILLA_ORIGEN,
                    TagsHTML.inputSelect(PARAMETROS_PAGINAS.ID_PLANTILLA_ORIGEN, "", "", "", "", "", false, "", false,
                    opciones), false, false, "");

            // fin div selectPlantOrigen
            html += "</div><br/>\n";

            // -------------- CONTENIDO DEL DIV ----------------------------
            html += "<label><b>Opciones a editar: </b></label><br/>\n";

            // Recuperar las herramientas para las aulas
            Vector herramsNivel = ctrlPlantillaPermiso.obtenerHerramientas(tipoPlant);
            String htmlHerrams = "";
            String htmlHerramsCom = "";
            String htmlHerramsGrupo = "";
            for (int i = 0; i < herramsNivel.size(); i++) {
                TipoRecurso tipoRec = (TipoRecurso) herramsNivel.elementAt(i);
                if (tipoPlant.compareTo("aula") == 0) {
                    if (tipoRec.isPermisosGrupo() || tipoRec.isRecursosGrupo()) {
                        htmlHerramsGrupo += TagsHTML.inputCheckbox("herramsGrupo", "checksGpo", tipoRec.getId().toString(), "checksGpo",
                                "", "", "", false, "", false, tipoRec.getNombre());
                    }
                    if (tipoRec.isSoloComision()) {
                        htmlHerramsCom += TagsHTML.inputCheckbox("herramsComision", "checksCom", tipoRec.getId().toString(), "checksCom",
                                "", "", "", false, "", false, tipoRec.getNombre());
                    } else {
                        htmlHerramsCom += TagsHTML.inputCheckbox("herramsComision", "checksCom", tipoRec.getId().toString(), "checksCom",
                                "", "", "", false, "", false, tipoRec.getNombre());
                        htmlHerrams += TagsHTML.inputCheckbox("herramsAula", "checksAula", tipoRec.getId().toString(), "checksAula",
                                "", "", "", false, "", false, tipoRec.getNombre());
                    }
                } else {
                    // tipo de plantilla para organizacion o campus
                    htmlHerrams += TagsHTML.inputCheckbox("herramsAula", "checksAula", tipoRec.getId().toString(), "checksAula",
                            "", "", "", false, "", false, tipoRec.getNombre());
                }
            }
            String col1 = "";
            String col2 = "";
            String col3 = "";
            if (htmlHerrams.length() > 0) {
                html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosAula", "checksAula");
                col1 += "  <fieldset>";
                String tipoAula = tipoPlant.compareTo("organizacion") == 0 ? "organización" : tipoPlant;
                col1 += "  <legend> Herramientas de " + tipoAula + " </legend>";
                col1 += TagsHTML.inputCheckbox("checksSeleccionarTodosAula", "", "", "checksSeleccionarTodosAula",
                        "", "", "", false, "background:#aed6f1", false, "Todas");
                col1 += htmlHerrams;
                col1 += "  </fieldset>";
            }
            if (htmlHerramsCom.length() > 0) {
                html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosCom", "checksCom");
                col2 += "  <fieldset>";
                col2 += "  <legend> Herramientas de comisión </legend>";
                col2 += TagsHTML.inputCheckbox("checksSeleccionarTodosCom", "", "", "checksSeleccionarTodosCom",
                        "", "", "", false, "background:#aed6f1", false, "Todas");
                col2 += htmlHerramsCom;
                col2 += "  </fieldset>";
            }
            if (htmlHerramsGrupo.length() > 0) {
                html += UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosGpo", "checksGpo");
                col3 += "  <fieldset>";
                col3 += "  <legend> Herramientas de grupo </legend>";
                col3 += TagsHTML.inputCheckbox("checksSeleccionarTodosGpo", "", "", "checksSeleccionarTodosGpo",
                        "", "", "", false, "background:#aed6f1", false, "Todas");
                col3 += htmlHerramsGrupo;
                col3 += "  </fieldset>";
            }
            html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1, col2, col3);

            html += "<br/>";

            // Agregar las opciones para seleccionar plantillas e Aulas del mismo tipo
            String divOcultoPlantillas = "  <div id=\"seleccionPlantilla\" style=\"display:block\">\n";
            String opciones2 = "";
            for (int i = 0; i < plantillas.size(); i++) {
                PlantillaPermiso plant = (PlantillaPermiso) plantillas.elementAt(i);
                opciones2 += "       <option title=\"" + escaparHtml(plant.getNombre()) + "\" value=\"" + plant.getId() + "\"><font size=\"4\">" + escaparHtml(plant.getNombre()) + "</font></option>\n";
            }
            divOcultoPlantillas += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione plantilla: ",
                    PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO,
                    TagsHTML.inputSelectMultiple(PARAMETROS_PAGINAS.IDS_PLANTILLAS_DESTINO, "", "", "", "", "", false, "", false,
                    opciones2), false, false, "");
            divOcultoPlantillas += "  </div>";

            String divOcultoAulas = "  <div id=\"seleccionAula\" style=\"display:none\">\n";
            divOcultoAulas += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
                    "Seleccione " + (tipoPlant.compareTo("organizacion") == 0 ? "organización" : tipoPlant) + ": ",
                    PARAMETROS_PAGINAS.IDS_AULAS,
                    TagsHTML.inputSelectMultiple(PARAMETROS_PAGINAS.IDS_AULAS, "", "", "", "", "", false, "", false,
                    getOpcionesAulas(tipoPlant, idOrg)), false, false, "");
            divOcultoAulas += "    </div>";

            // propagar en aulas o plantillas
            html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Propagar Cambios en: ", PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN,
                    TagsHTML.inputRadio(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN, "", "Plantillas", "", "mostrarDondePropagar('Plantillas')", "", "", true, true, "", false, "Cambiar por plantillas")
                    + divOcultoPlantillas
                    + TagsHTML.inputRadio(PARAMETROS_PAGINAS.PROPAGAR_CAMBIOS_EN, "", "Aulas", "", "mostrarDondePropagar('Aulas')", "", "", false, true, "", false, "Cambiar por " + tipoPlant)
                    + divOcultoAulas,
                    false, false, "");

            //  // -------------- FIN DEL CONTENIDOD EL DIV ---------------------
            html += "</div>";

            return html;
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "actualizarConfiguracionEdicionMultiple");
        }
        return html;
    }

    /**
     * Opciones de las aulas del tipo pedido!
     *
     * @param tipoPlant
     * @param idOrg
     * @return
     * @throws Exception
     */
    private String getOpcionesAulas(String tipoPlant, Long idOrg) throws Exception {
        String html = "";
        try {

            if (tipoPlant.compareTo("aula") == 0) {
                html = getOpcionesTodasAulas(idOrg);
            }
            if (tipoPlant.compareTo("organizacion") == 0) {
                html = getOpcionesTodasOrganizaciones();
            }
            if (tipoPlant.compareTo("campus") == 0) {
                html = getOpcionesTodosCampus();
            }

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getOpcionesAulas");
        }
        return html;
    }

    /**
     * Obtener las opciones de todas las aulas para seleccionar multiples!
     *
     * @param idOrg id de la organizacion, null si tiene vista general
     * @return
     * @throws Exception
     */
    private String getOpcionesTodasAulas(Long idOrg) throws Exception {
        String html = "";
        try {
            html = "         <option value=\"\" disabled class='opcionActivas' >AULAS ACTUALES</option>\n";
            ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);
            boolean historial = false;
            if (idOrg == null) {
                Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");

                for (int i = 0; i < tiposOrgs.size(); i++) {
                    TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);

                    // ahora recuperar las organizaciones con ese tipo
                    Vector organizaciones = controlOrganizacion.getOrganizacionesPorTipoOrg(tipoOrg.getId());

                    for (Enumeration enumOrgs = organizaciones.elements(); enumOrgs.hasMoreElements();) {
                        Organizacion organizacion = (Organizacion) enumOrgs.nextElement();
                        // ahora las aulas de la organizacion
                        html += generarHtmlOrganizacionCursos(organizacion, organizacion.getNombre(), historial);
                    }
                }
                // agregar las aulas del campus area direccion
                Organizacion campus = (Organizacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                        "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
                html += generarHtmlOrganizacionCursos(campus, "Area Central", historial);

            } else {
                // agregar solo las aulas de la organizacion de la pagina.
                Organizacion org = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
                html += generarHtmlOrganizacionCursos(org, org.getNombre(), historial);
            }
            historial = true;
            html += "         <option value=\"\" disabled class='opcionActivas' >AULAS HISTORIAL</option>\n";
            if (idOrg == null) {
                Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");

                for (int i = 0; i < tiposOrgs.size(); i++) {
                    TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);
                    // ahora recuperar las organizaciones con ese tipo
                    Vector organizaciones = controlOrganizacion.getOrganizacionesPorTipoOrg(tipoOrg.getId());
                    for (Enumeration enumOrgs = organizaciones.elements(); enumOrgs.hasMoreElements();) {
                        Organizacion organizacion = (Organizacion) enumOrgs.nextElement();
                        // ahora las aulas de la organizacion
                        html += generarHtmlOrganizacionCursos(organizacion, organizacion.getNombre(), historial);
                    }
                }
                // agregar las aulas del campus area direccion
                Organizacion campus = (Organizacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion",
                        "nombre==\"" + TIPO_AULAS.CAMPUS + "\"").elementAt(0);
                html += generarHtmlOrganizacionCursos(campus, "Area Central", historial);
            } else {
                Organizacion org = (Organizacion) persistencia.getObjectoPorId("persistencia.dominio.Organizacion", idOrg);
                html += generarHtmlOrganizacionCursos(org, org.getNombre(), historial);
            }
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getOpcionesTodasAulas");
        }
        return html;
    }

    private String generarHtmlOrganizacionCursos(Organizacion organizacion, String titulo, boolean historial) throws Exception {
        String html = "";
        try {
            Vector cursos = ctrlPlantillaPermiso.getAulasOrganizacion(organizacion.getId(), historial);
            Enumeration enumCursos = cursos.elements();
            if (cursos.size() > 0) {
                html = "         <option value=\"\" disabled class='optGroup' >" + escaparHtml(titulo) + "</option>\n";
                while (enumCursos.hasMoreElements()) {
                    Curso curso = (Curso) enumCursos.nextElement();
                    html += "<option  title=\"" + escaparHtml(curso.getNombre()) + "\" value=\"" + curso.getId() + "\">" + escaparHtml(curso.getNombre()) + "</option>\n";
                }
            }
        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "generarHtmlOrganizacionCursos");
        }
        return html;
    }

    /**
     * Recuperar todas las organizaciones agrupados por tipo de organizacion
     *
     * @return
     * @throws Exception
     */
    private String getOpcionesTodasOrganizaciones() throws Exception {
        String html = "";
        try {
            ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);

            Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion", "orden ascending", "");

            for (int i = 0; i < tiposOrgs.size(); i++) {
                TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt(i);
                html += "         <option value=\"\" disabled class='optGroup' >" + escaparHtml(tipoOrg.getNombre()) + "</option>\n";
                // ahora recuperar las organizaciones con ese tipo
                Vector organizaciones = controlOrganizacion.getOrganizacionesPorTipoOrg(tipoOrg.getId());
                for (int j = 0; j < organizaciones.size(); j++) {
                    Organizacion curso = (Organizacion) organizaciones.elementAt(j);
                    html += "<option  title=\"" + escaparHtml(curso.getNombre()) + "\" value=\"" + curso.getId() + "\">" + escaparHtml(curso.getNombre()) + "</option>\n";
                }
            }

        } catch (Exception ex) {
            Utils.generarExcepcion(ex, getClass().getSimpleName() + ".java", "getOpcionesTodasOrganizaciones");
        }
        return html;
    }

    private static String escaparHtml(String texto) {
        if (texto == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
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

}
