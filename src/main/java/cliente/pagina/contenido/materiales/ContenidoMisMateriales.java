/*
 * Renders the "Mis Materiales" view: the person's own materials, with upload, folder and sharing
 * controls. getHTMLVista first runs the action named by the "Accion" request parameter. It then
 * appends, in order, a disk-space notice, the materials table with its edit menu, the upload form
 * and the folder-creation form. getHTMLMensajeEspacioFisico stores the raw space message in
 * htmlRecuadroMensajeLimiteEspacioFisico, and getHTMLSubirMisArchivos reads it to decide whether
 * uploads are offered, so the notice must be built before the form. Each database-backed step
 * makes its own HelperMateriales and commits it on success, or rolls it back on failure where a
 * catch exists.
 */
package cliente.pagina.contenido.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.datosPersonales.configuracionPersonal.ContenidoConfiguracionPersonal;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.materiales.HelperMateriales;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;

/**
 * Page content for the current person's own materials; the folder root depends on that person's id
 * and document number.
 */
public class ContenidoMisMateriales extends ContenidoMateriales {

    public ContenidoMisMateriales() {
    }

    public ContenidoMisMateriales(Pagina pagina) {
        super(pagina);
    }

    /**
     * Builds the whole page as one string. Any exception thrown along the way discards everything
     * built so far and returns only a fixed error text.
     */
    public String getHTMLVista() {
        ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Materiales - Mis Materiales");
        String html = "";
        try {

            String accion = this.getPagina().getParameter("Accion");

            // Runs on every request before any action is dispatched, whether or not an action was
            // sent.
            this.cortandoCarpetasYOArchivosACarpeta();
            // Cleared so no result text from an earlier render on this instance is shown; the
            // action branches below refill it with their outcome text.
            htmlRecuadroPegar = "";


            html += "       <h1>" + getTitulo() + "</h1>";

            // With no "Accion", or a value matching none of the branches, nothing is changed and
            // only the view is rendered. The CREAR_CARPETA branch stores no result text, so
            // htmlRecuadroPegar stays empty after it.
            if (accion != null) {
                if (accion.compareTo(ACCIONES_A_REALIZAR.PEGAR) == 0) {
                    htmlRecuadroPegar = this.pegarCarpetasYOArchivosACarpeta();
                } else if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_ARCHIVO) == 0) {
                    htmlRecuadroPegar = this.modificarArchivo();
                } else if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_COMPARTIR_MI_ARCHIVO) == 0) {
                    htmlRecuadroPegar = this.modificarArchivoCompartidos();
                } else if (accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0) {
                    htmlRecuadroPegar = this.eliminarArchivoCarpeta();
                } else if (accion.compareTo(ACCIONES_A_REALIZAR.ASOCIAR_AULAS) == 0) {
                    htmlRecuadroPegar = this.asociarAulas();
                } else if (accion.compareTo(ACCIONES_A_REALIZAR.CREAR_CARPETA) == 0) {
                    this.crearCarpeta("MisArchivos");
                }
            }

            // Must come before getHTMLSubirMisArchivos, because this call sets the space message
            // that the upload form checks.
            html += this.getHTMLMensajeEspacioFisico();

            String htmlMenu = "";
            htmlMenu += "             <tr>\n";
            htmlMenu += "              <th nowrap=\"nowrap\">";

            // The edit buttons go inside a single header cell, wrapped as one table row, and that
            // row is handed to getHTMLTablaMateriales as its menu.
            htmlMenu += this.generarMenuBotonesEdicion(true);

            htmlMenu += "</th>\n";
            htmlMenu += "             </tr>\n";

            html += this.getHTMLTablaMateriales(htmlMenu);

            html += this.getHTMLSubirMisArchivos();

            // Receives the same raw action value, possibly null, and the same "MisArchivos" folder
            // type that crearCarpeta uses above.
            html += this.getHTMLCrearCarpeta(accion, "MisArchivos");

            // The browser-behaviour notice is only added for users with write permission.
            if (this.isPermisoEscritura()) {
                html += this.alertaFuncionamientoNavegadores();
            }


            // Reset once the page is built, so a later render on this instance starts without the
            // previous space message.
            this.htmlRecuadroMensajeLimiteEspacioFisico = "";
        } catch (Exception ex) {
            ex.printStackTrace();
            html = "Error en la generaci\u00f3n de la p\u00e1gina";
        }
        return html;
    }

    public String getSubcarpetaRecurso() {
        return CARPETAS_ARCHIVOS_RECURSO.MIS_MATERIALES;
    }

    /**
     * Joins the shared materials title with the page's own suffix, so the heading follows the kind
     * of page hosting it.
     */
    public String getTitulo() {
        return TITULOS_PAGINAS.MATERIALES + this.getPagina().getPosFijoNombrePagina();
    }

    protected String getNombrePagina() {
        return "mis_materiales.jsp";
    }

    public String getTituloLink() {
        // Returns text that starts by closing an attribute value, e.g. "Materiales">Mis
        // Materiales, so it must be inserted right after an opening quote.
        return "\"Materiales\">" + "Mis Materiales";
    }

    public String getNombreRecurso() {
        return RECURSOS.MATERIALES;
    }

    /**
     * Picks the icon by the person's permission on the materials resource. A null permission and
     * NINGUNO both give the "off" logo with no link. Any other value wraps the "on" logo in a link
     * to mis_materiales.jsp.
     */
    public String getLink() {
        String html = "";

        String permiso = this.getPagina().obtenerPermisoRecurso(getNombreRecurso());

        if (permiso == null) {
            html = "              <td><img src=\"" + this.getPagina().getPathLogoForoOff()
                    + "\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n";
            html += "              </td>\n";
        } else if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
            html = "              <td><img src=\"" + this.getPagina().getPathLogoForoOff()
                    + "\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n";
            html += "              </td>\n";
        } else {
            html = "              <td><a href=\"" + getNombrePagina() + "\"><img src=\""
                    + this.getPagina().getPathLogoForoOn()
                    + "\" alt=\"Foro\" width=\"38\" height=\"38\" border=\"0\" /></a> \n";
            html += "              </td>\n";

        }

        return html;
    }

    /**
     * Builds the tab bar. Every tab except "Mis Materiales" appears only when its permission is
     * neither null nor NINGUNO. "Mis Materiales" is always added, marked active, and points to "#"
     * because it is the page being shown.
     */
    protected String encabezadoTabla() {
        // All six content objects are created up front only to obtain their page links; each
        // shares the current page.
        ContenidoMaterialesBibliografia contenidoMaterialesBibliografia = new ContenidoMaterialesBibliografia(this.getPagina());
        ContenidoMaterialesEnlaces contenidoMaterialesEnlaces = new ContenidoMaterialesEnlaces(this.getPagina());
        ContenidoMaterialesSoftware contenidoMaterialesSoftware = new ContenidoMaterialesSoftware(this.getPagina());
        ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(this.getPagina());
        ContenidoMaterialesMateriales contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(this.getPagina());
        ContenidoMaterialesCompartidos contenidoMaterialesCompartidos = new ContenidoMaterialesCompartidos(this.getPagina());
        
        String html = "";
        html += "<ul class='nav nav-tabs aulaactiva' role='tablist'>";
        // Material
        String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES);
        if ((permiso != null) && (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)){
             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesMateriales.getPathNombrePaginaRegistrarAcceso() + "\">Materiales</a></li>";
        }
        // Software
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
        if ((permiso != null) && (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)){
             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesSoftware.getPathNombrePaginaRegistrarAcceso() + "\">Software</a></li>";
        }
        // Enlace
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENLACES);
        if ((permiso != null) && (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)){
             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesEnlaces.getPathNombrePaginaRegistrarAcceso() + "\">Enlaces</a></li>";
        }
        // Bibliografia
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.BIBLIOGRAFIA);
        if ((permiso != null) && (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)){
             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesBibliografia.getPathNombrePaginaRegistrarAcceso() + "\">Bibliotecas</a></li>";
        }
        // Materiales Adicionales
        if (this.getPagina() instanceof PaginaComision){
             permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.MATERIALES_ADICIONALES);
             
             if ((permiso != null) && (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)){
                html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesAdicionales.getPathNombrePaginaRegistrarAcceso() + "\">Materiales Adicionales</a></li>";
             	
            }
        }
        // Mis materiales
        html += "<li class='nav-item' ><a class=\"nav-link active\"   role='tab' href=\"#\">Mis Materiales</a></li>";
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.SOFTWARE);
        if ((permiso != null) && (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)){
             html += "<li class='nav-item' ><a class=\"nav-link\"   role='tab' href=\"" + contenidoMaterialesCompartidos.getPathNombrePaginaRegistrarAcceso() + "\">Compartidos</a></li>";
        }
        html += "</ul>";
        return html;
    }

    /**
     * Delegates the folder tree markup to the helper and commits. On any exception it rolls back
     * and returns an empty string, so callers get no folders rather than an error.
     */
    public String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar) {
        String html = "";
        HelperMateriales helperMateriales = new HelperMateriales(this.getPagina(), this);
        try {
            html = helperMateriales.generarHTMLCarpetasMisMateriales(incluirRaiz, accionEfectuar);
            helperMateriales.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            helperMateriales.rollback();
        }
        return html;
    }

    /**
     * Returns a fixed text without reading or changing any data; getHTMLVista shows that text as
     * the action result.
     */
    protected String asociarAulas() throws Exception {
        return TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
    }

    /**
     * Fetches the tree script from the helper, committing on success. On failure it rolls back and
     * returns whatever was appended before the error, which is an empty string.
     */
    protected String javaScriptArbol() {
        HelperMateriales helperMateriales = new HelperMateriales(this.getPagina(), this);
        String html = "";
        try {
            html += helperMateriales.obtenerJavaScritpArbolMiMaterial();
            helperMateriales.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            helperMateriales.rollback();
        }

        return html;
    }
    
    /**
     * The absolute form starts at a fixed folder on the server disk; the relative form starts at
     * "/siat2/". For example, with person id 12, document 3456 and the relative form, the result
     * is "/siat2/" + ARCHIVOS + "/" + MATERIAL_COMPARTIDO + "/idPersona12nroDoc3456/" +
     * MIS_MATERIALES.
     */
    public String getPathCarpetaArchivosRecurso(boolean absoluto) {
		
		String pathRaiz = "";
		if (absoluto) {
			pathRaiz = "C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\";
		} else {
			pathRaiz = "/siat2/";
		}
		
		return pathRaiz  + CARPETAS_ARCHIVOS_RECURSO.ARCHIVOS + "/" + CARPETAS_ARCHIVOS_RECURSO.MATERIAL_COMPARTIDO + "/" + "idPersona" + getPagina().getIdPersona() + "nroDoc" + getPagina().getNumeroDocPersona() + "/" + getSubcarpetaRecurso();
    }
    
    /**
     * Turns the helper's space message into a notice box, or into nothing when the message is null
     * or empty. The raw message is kept for the upload form. Any exception rolls back, clears the
     * stored message and returns an empty string.
     */
    protected String getHTMLMensajeEspacioFisico() {
        String html = "";
        HelperMateriales helperMateriales = null;
        String mensajeEspacioFisico = "";

        try {
            helperMateriales = new HelperMateriales(this.getPagina(), this);
            mensajeEspacioFisico = helperMateriales.getMensajeEspacioFisicoDisponibleMisMateriales();
            
            

            if ((mensajeEspacioFisico != null) && (mensajeEspacioFisico.compareTo("") != 0)) {
            	
            	
            	// Created only to link to the personal storage settings page from the ALERTA and
            	// OVER boxes.
            	ContenidoConfiguracionPersonal contenidoConfAlmacenamiento = new ContenidoConfiguracionPersonal(this.getPagina());
            	
                // Checked first, so a message containing both the near-full text and an over-limit
                // text is shown as ALERTA, not OVER.
                if (mensajeEspacioFisico != null && mensajeEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO) > -1) {                	
                	
                    html += UtilsGenerarHtml.getHTMLRecuadroMensajeMateriales(mensajeEspacioFisico + ". " + "<a href=\"" + contenidoConfAlmacenamiento.getPathNombrePagina() + "&Visualizacion=Docente" + "\" title=" + contenidoConfAlmacenamiento.getTituloLink()+"</a>", "ALERTA") + "\n";

                } else if (( mensajeEspacioFisico != null 
                		    && 
                		    ( 
                		    (    mensajeEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento) > -1
                		    )
                		  ||
                		       (mensajeEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento) > -1)
                		       
                		       )
                		  )
                		     ) {
                	
                    html += UtilsGenerarHtml.getHTMLRecuadroMensajeMateriales(mensajeEspacioFisico+ ". " + "<a href=\"" + contenidoConfAlmacenamiento.getPathNombrePagina() + "&Visualizacion=Docente" + "\" title=" + contenidoConfAlmacenamiento.getTituloLink()+"</a>", "OVER") + "\n";
                } else {
                	// Any other non-empty message gets the OK style and no settings link.
                	html += UtilsGenerarHtml.getHTMLRecuadroMensajeMateriales(mensajeEspacioFisico + ".", "OK") + "\n";
                }

            }

            // Commits even when no box was produced, since the helper call above still ran.
            helperMateriales.commit();
            
           

            // Stores the plain message, not the HTML box; getHTMLSubirMisArchivos searches it for
            // the over-110% text.
            this.htmlRecuadroMensajeLimiteEspacioFisico = mensajeEspacioFisico;

        } catch (Exception e) {
            // The helper is null here if its constructor threw, so rollback is skipped in that
            // case.
            if (helperMateriales != null) {
                helperMateriales.rollback();
            }

            this.htmlRecuadroMensajeLimiteEspacioFisico = "";
            return "";
        }

        return html;


    }

    /**
     * Builds the multipart upload form, which posts to the save page with "Grabando=MisArchivos".
     * Exceptions are not caught here and reach getHTMLVista, which replaces the page with its
     * error text.
     */
    protected String getHTMLSubirMisArchivos() throws Exception {
        String html = "";
        
        html += "<div id=\"progresoGuardarMateriales\" style=\"display:none;\" class=\"alerta-topAmarillo\" >"
                + "<Label>Guardando Archivos...</label></div>\n";
                
        HelperMateriales helperMateriales = null;

        helperMateriales = new HelperMateriales(this.getPagina(), this);
        ContenidoGrabarMateriales contenidoGrabar = new ContenidoGrabarMateriales(this.getPagina());
        
        String pag = contenidoGrabar.getPathNombrePagina()+"&Grabando=MisArchivos";
        html += "       <form action=\"" + pag + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"subir\" id=\"subir\">\n";
        // The session flag is set before the space check, so it is set even when the form is then
        // cut short.
        this.getPagina().getSession().setAttribute("DragAndDrop", "SI");
        html += "        <fieldset>\n";

        // Sin espacio disponible no se permite subir archivos
        if (this.htmlRecuadroMensajeLimiteEspacioFisico != null && this.htmlRecuadroMensajeLimiteEspacioFisico.indexOf(TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento) > -1) {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("","No tiene espacio suficiente para subir archivos.");
            html += "        </fieldset>\n";
            html += "       </form>\n";
            helperMateriales.commit();
            return html;
        }

        // Ajax address used after "Nueva carpeta" to refresh the folder list of the MisArchivos
        // type.
        String pagina_ajax = this.getPagina().getPathPaginas() + "ajax_metodo_generico.jsp?" + "ajaxInvocadoPor" + "=Materiales&" + "ajaxAccion" + "=actualizarCarpetasMateriales&tipoArchivo=MisArchivos";

        html += "         <legend>Subir Mis Materiales</legend>\n";
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Descripci&oacute;n", "archivoDescripcion", TagsHTML.inputText("archivoDescripcion", "", "", "", "50", "", false, "", false, false), true, false, "(opcional)");

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,
                "", "",
                "En esta carpeta", "subirEnCarpeta",
                this.generarHTMLListadoCarpetas(),
                true, true,
                " <input name=\"btnCrearCarpeta\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"btnCrearCarpeta\" "
                + "data-toggle='modal' data-target='#datosNuevaCarpeta' "
                + "onClick=\"submitCrearCarpeta(true,'" + pagina_ajax + "')\" "
                + "value=\"Nueva carpeta\""
                + " />");

        html += "        <fieldset style=\"background-color:#c7b66b;\">\n";
        html += "         <legend>Compartir (opcional)</legend>\n";
        // Sharing with classrooms is optional: a multi-select filled by the helper, with no
        // classroom preselected.
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Aulas donde se compartir&aacute;", ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO, helperMateriales.getHTMLSelectMultipleAulas(ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO, null), false, false, "");
        
        ContenidoBuscarPersona contenidoBusquedaPersona = new ContenidoBuscarPersona(this.getPagina());
        String paginaBuscarPersona = contenidoBusquedaPersona.getPathNombrePagina();
        
        // These parameters tell the search page who is asking and where to put its result.
        // "ajaxMultiplesPersonas" matches the span id written by getHTMLSelectPersonaCompartir.
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "compartirArchivo");
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "anclaBusca", "ajaxMultiplesPersonas");
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "false");

        // Loads the search page into divActualizarBusquedaPersona and opens modalBuscarPersona;
        // both come from the modal appended at the end of this method.
        String onClickBuscarPersona = "cargarContenidoYAbrirModal('divActualizarBusquedaPersona','"+paginaBuscarPersona+"','modalBuscarPersona')";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Compartir con los usuarios", ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO,
                this.getHTMLSelectPersonaCompartir("multiplesPersonas") + "<input name=\"btnCompartirPersona\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"btnCompartirPersona\" onClick=\""+onClickBuscarPersona+"\""
                + " value=\"Agregar persona a compartir\""
                + " />", false, false, "");
        html += "        </fieldset>\n";
        html += "<br>";
        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Subir archivos", "uploadfile",
                "<div id=\"upload\" class=\"celeste\"> <div id=\"drop\">"
                +"\tArrastre Aqu&iacute;"
                +"\t<br><a>Buscar los archivos a subir</a>"
                +"\t"+TagsHTML.inputFile("uploadfile", "", "", "", "", true, false, false)
                +"\t</div>"
                +"<div id=\"resultado\" ></div>"
                + "<ul><!-- Los archivos subidos se mostraran aqui --></ul></div><br/>", false, false, "");
        // Sends SUBIR_ARCHIVO_COMPARTIDO as the action value when the form is posted.
        html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO);

        html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Atención", "Primero configure los datos generales, luego cuando arrastre los archivos o los seleccione mediante el explorador estos se guardarán automáticamente.");

        String pagina_ajax_act = this.getPagina().getPathPaginas() + "ajax_metodo_generico.jsp?" + "ajaxInvocadoPor" + "=Materiales&" 
        		+ "ajaxAccion" + "=actualizarArbolMateriales&tipoArchivo=MisArchivos";

        // Kept hidden; its click handler reloads the #arbolMateriales element from the
        // tree-refresh ajax address for MisArchivos.
        html += "             <input name=\"btnSubir\" type=\"button\" class=\"boton\" id=\"btnSubir\" onClick=\"$('#arbolMateriales').load('" + pagina_ajax_act + "');\""
        		+ " style=\"display:none\" value=\"Actualizar carpetas\""
                + " />\n";

        html += "        </fieldset>\n";
        html += "       </form>\n";
        
        // HTML Modal Buscar Persona
        html += UtilsGetHtmlResponsivo.getHTMLVentanaModalActualizaAjax("modalBuscarPersona","Selección de persona","divActualizarBusquedaPersona");
        // Commits only on the path that reaches the end; the early return above commits
        // separately.
        helperMateriales.commit();

        return html;
    }
    
    /**
     * Genera el select multiple de personas con las que se compartira el archivo.
     */
    public String getHTMLSelectPersonaCompartir(String nombre){
        String html = "";
    	
    	
    	// The span id is the anchor that the person search targets through its anclaBusca
    	// parameter.
    	html += "<span id=\"ajaxMultiplesPersonas\">";
    	
        html += "<script type=\"text/javascript\">\n";
        html += "$(document).ready( function() {\n";
        // Turns the element whose id equals nombre into a bsMultiSelect widget once the document
        // is ready.
        html += "$(\"#"+nombre+"\").bsMultiSelect();";
        
        html += "});\n";
        html += "</script>\n";
    	
    	
        // The list starts with one disabled heading option and no people; people are added later
        // through the search modal.
        String opciones = ("         <option value=\"\" disabled class='opcionActivas' >PERSONAS</option>\n");
        html += TagsHTML.inputSelectMultiple(nombre, "", "", "", "", "", true, "", false, opciones);
        html += "</span>";
        
        // Removing the stored list of people to share with means each render of the form starts
        // with nobody selected.
        this.getPagina().getSession().removeAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR);
        return html;
    
    }

	@Override
	public String getNombreHerramienta() {
		return TIPO_RECURSO.MATERIALES;
	}
}
