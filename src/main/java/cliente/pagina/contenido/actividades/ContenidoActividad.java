package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;

import utils.TagsHTML;
import utils.Utils;

/**
 * Esta clase es la clase básica de todo el contenido de la opcion "Actividades"
 * en una comision o grupo.
 * Por defecto al no acceder a algunas de las otras calses se accede a esos pero en comision o grupos
 * dependiendo los permisos se mostraran la herramientas para enviar o recibir actividades
 */
public abstract class ContenidoActividad extends VistaContenido {

    //indica si el usuario actual puede enviar actividades
    private boolean tienePermisoEnviarActividadesYVerCalificaciones;

    //carpeta folderstore donde se almacenan los archivos de las actividades
    private String carpetaDondeAlmacenar;

    // muestra una vista para la clase ContenidoActividad
    private ContenidoActividad contenidoActividad;

    // indica si el usuario actual puede revibir y evaluar trabajos del resto de los usuarios
    private boolean tienePermisoRecibirYEvaluarActividades;

    // indica si el usuario actual puede evaluar el trabajo del resto de los usuarios
    private boolean tienePermisoEvaluarActividades;

    // indica si el usuario actual puede crear actividades
    private boolean tienePermisoCrearActividades;

    /**
     * Obtiene el nombre de la subcarpeta donde se almacenan los archivos de Recurso
     */
    @Override
    protected String getSubcarpetaRecurso()   {
        // The trailing slash lets callers append a file or folder name directly, for example
        // "<ACTIVIDADES>/archivo.pdf".
        return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
    }

    /**
     * Constructor de la clase ContenidoActividad(). Se llama a este constructor luego de referenciar la clase ContenidoActividad
     *  y setear la pagina.
     */
    public ContenidoActividad() {
    }

    /**
     * Contructor de la clase ContenidoActividad
     * @param pagina Objeto de la clase Pagina a la que pertenece este objeto.
     */
    public ContenidoActividad(Pagina pagina) {
        super(pagina);
    }

    /*
     * Se llama a este método una vez que se setea la página.
     * Según los permisos del usuario elige la vista de actividades a mostrar.
     */
    @Override
    public void setPagina(Pagina pagina){
        //llama al método setPagina de la clase padre
        super.setPagina(pagina);

        // preguntar y guardar el permiso del usuario para acceder a esta herramienta
        String permiso;

        // Obtiene si tiene el permiso que puede recibir y evaluar actividades en el grupo actual
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES);
        // Read or write access on the receive-and-evaluate resource both count as holding it. Any
        // other value, including the "none" level, leaves the flag false.
        setTienePermisoRecibirYEvaluarActividades((permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) || permiso.compareTo(TIPO_PERMISOS.LECTURA) == 0);

        //Obtiene si tiene el permiso para enviar actividades en el grupo actual
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES);
        // Same rule as above: read or write access both grant the send-and-view-grades permission.
        setTienePermisoEnviarActividadesYVerCalificaciones((permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0) || permiso.compareTo(TIPO_PERMISOS.LECTURA) == 0);

        // si el usuario tiene permiso para enviar y ver actividades ir a buscar las actividades y mostarlas
        if (isTienePermisoEnviarActividadesYVerCalificaciones()) {
            // This view is chosen first so that the next block can replace it. Users who only hold
            // the send permission end up here.
            setContenidoActividad(new ContenidoEnviarYVerActividad(pagina));
        }

        // si el usuario tiene permoso para recibir todos los trabajos prácticos del grupo
        if (isTienePermisoRecibirYEvaluarActividades()) {
            // This runs after the send branch, so a user with both permissions always gets the
            // receive-and-evaluate view. Moving this block above the send branch would reverse
            // that priority.
            setContenidoActividad(new ContenidoRecibirYEvaluarActividad(pagina));
            // Obtiene el permiso para los trabajos EVALUAR ACTIVIDADES
            permiso = getPagina().obtenerPermisoRecurso(RECURSOS.EVALUAR_ACTIVIDADES);
            // Only write access grants evaluation; read access is not enough here. Outside this
            // branch the flag is never assigned and stays false.
            setTienePermisoEvaluarActividades(permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
            //Obtiene el permiso para crear actividades
            permiso = getPagina().obtenerPermisoRecurso(RECURSOS.CREAR_ACTIVIDADES);
            // As with evaluation, only write access grants creation, and the flag is assigned only
            // when the user can receive activities.
            setTienePermisoCrearActividades(permiso.compareTo(TIPO_PERMISOS.ESCRITURA) == 0);
        }

        //si la herramienta esta seteada se muestra
        if (getContenidoActividad() != null)
            pagina.setVistaContenido(getContenidoActividad());

        // guarda la carpeta elegida en el parámetro folderstore
        if (pagina != null && pagina.getParameter("folderstore") != null)
            carpetaDondeAlmacenar = pagina.getParameter("folderstore");
    }

    /////////////////////////////////////////////////////////////
    //////////////////// Actividades ////////////////////////////
    /////////////////////////////////////////////////////////////

    /**
     * Genera el código html para el encabezado de la tabla donde se muestra un link para subir actividades.
     * @return Una <code>String</code> con el código html para el encabezado de la tabla donde se muestra un link para subir actividades.
     */
    protected String encabezadoTabla() {
        // Base version adds no header rows; subclasses override it to put an upload link above the
        // file tree.
        String html = "";

        return html;
    }

    /**
     * Genera el código html de la tabla que muestra a todas las actividades a las que tiene accceso el almno.
     * @return Una <code>String</code> con el código html de la tabla que muestra a todas las actividades a las que tiene accceso el almno.
     */
    protected String getHTMLTablaActividades() {
        String html = "";

        // An empty action posts the form back to the current page.
        html += "         <form action=\"\" method=\"post\" name=\"editar\" id=\"editar\">\n";

        html += "           <table width=\"570\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n";
        html += "             <tbody>\n";
        // The subclass header is placed inside its own tbody, so overrides must return table rows
        // only.
        html += encabezadoTabla();
        html += "             </tbody>\n";
        html += "           </table>\n";
        html += "          <div id=\"tablaAzul\">\n";
        html += "           <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" >\n";
        html += "             <tr>\n";
        html += "              <th nowrap=\"nowrap\">Archivo</th>\n";
        html += "             </tr>\n";
        html += "           </table>\n";
        html += "          </div>\n";
        html += "           <div id=\"ocultar\"><table border=0><tr><td><font size=-2><a style=\"font-size:7pt;text-decoration:none;color:silver\" href=\"http://www.treemenu.net/\" target=_blank>JavaScript Tree Menu</a></font></td></tr></table></div>\n";
        // The tree is drawn on the client by initializeDocument(), which needs the tree script
        // emitted by the page beforehand.
        html += "               <span class=\"TreeviewSpanArea\"><script>initializeDocument()</script></span>\n";
        html += TagsHTML.linea();
        html += "          </div>\n";
        html += "         </form>\n";

        return html;
    }

    /**
     * Genera el código html al tildar en "Subir un archivo" donde aparecen todas las carpetas donde se puede guardar un archivo, por ejemplo,
     * descargas y cargados.
     * @return Una <code>String</code> con el código html al tildar en "Subir un archivo" donde aparecen todas las carpetas donde se puede guardar un archivo, por ejemplo,
     * descargas y cargados.
     */
    protected String getHTMLSubirActividad() {
        String html = "";

        // Posts to the active content view's page, not necessarily this class's JSP. Multipart
        // encoding is required for the file input below.
        html += "       <form action=\"" + getPagina().getVistaContenido().getPathNombrePagina() + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"subir\" id=\"subir\">\n";
        // The hidden "Accion" field tells the receiving page to treat the post as an upload.
        html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.UPLOAD);
        html += "        <fieldset>\n";
        html += "         <legend>Subir materiales</legend>\n";
        html += "         <table width=\"570\"  border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\n";
        html += "           <tr>\n";
        html += "            <td align=\"right\"><label for=\"uploadfile\">Subir un archivo</label></td>\n";
        html += "            <td><input name=\"uploadfile\" type=\"file\" class=\"cargaInput\" id=\"uploadfile\" size=\"55\" maxlength=\"20\" /></td>\n";
        html += "           </tr>\n";
        html += "           <tr>\n";
        html += "            <td align=\"right\"><label for=\"archivoDescripcion\">Descripci&oacute;n</label></td>\n";
        html += "            <td><input type=\"text\" name=\"archivoDescripcion\" id=\"archivoDescripcion\" style=\"width:300px;\" maxlength=\"50\" />\n";
        html += "            <small>(opcional)</small> </td>\n";
        html += "           </tr>\n";
        html += "           <tr>\n";
        html += "            <td align=\"right\"><label for=\"subirEnCarpeta\">En esta carpeta</label></td>\n";
        html += "            <td>\n";
        // The select name matches the "folderstore" parameter that setPagina stores as the target
        // folder. Only a placeholder option is emitted here.
        html += "              <select name=\"folderstore\" class=\"cargaInput\" id=\"folderstore\" style=\"width:300px;\" >\n";
        html += "               <option>Seleccionar</option>\n";
        html += "              </select>\n";
        html += "             </td>\n";
        html += "            </tr>\n";
        html += "            <tr>\n";
        html += "             <td align=\"right\">&nbsp;</td>\n";
        html += "             <td><input name=\"btnSubir\" type=\"submit\" class=\"boton\" id=\"btnSubir\" value=\"Subir en carpeta seleccionada\" /></td>\n";
        html += "            </tr>\n";
        html += "         </table>\n";
        html += "        </fieldset>\n";
        html += "       </form>\n";

        return html;
    }

    /////////////////////////////////////////////////////////////
    ////////////////// Interfaz de JSP //////////////////////////
    /////////////////////////////////////////////////////////////

    /* (non-Javadoc)
     * @see cliente.pagina.contenido.VistaContenido#getHTMLVista()
     */
    @Override
    public String getHTMLVista()  {
        String html = "";
        try{
            // The title comes from this object, while the body is delegated to the subview chosen
            // in setPagina.
            html +="       <h1>" + getTitulo() + "</h1>\n";
            html += getContenidoActividad().getHTMLVista();
            return html;
        } catch (Exception ex) {
            // Any exception is printed and then turned into error HTML under the activities error
            // code, so the caller always gets a string back.
            ex.printStackTrace();
            return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ACTIVIDADES, false, false);
        }
    }

    /**
     * Obtiene el nombre del JSP que se utiliza para incluir a esta página
     * @return Un <code>String</code> con el nombre del JSP que se utiliza para incluir a esta página
     */
    @Override
    protected String getNombrePagina() {
        return "actividades.jsp";
    }

    /**
     * Obtiene la descripcion del recurso a mostrar en el link  a esta herramienta el menú de la izq y en el mapa
     * de herramientas. Si se devuelve "" no se muestra en el menú.
     * @see cliente.pagina.contenido.VistaContenido#getTituloLink()
     */
    @Override
    public String getTituloLink()   {
        // The text begins with a closing quote and '>', so it is meant to be placed right after an
        // opening title attribute inside a link tag. The shortcut letter is wrapped in its own
        // span inside the word, giving "Acti" + "v" + "idades".
        return "\"Trabajos pr&aacute;cticos de mi aula\"><i  class='" +
                ICONO_FA.HERR_ACTIVIDADES + "'></i><span name='opcionMenu'>&nbsp;&nbsp;Acti<span>" + getTeclaAccesoRapido() + "</span>idades</span>";
    }

    /**
     * Una <code>String</code> con la tecla de acceso rápido, siempre en minusculas
     * @return Una <code>String</code> con la tecla de acceso rápido, siempre en minusculas
     */
    @Override
    public String getTeclaAccesoRapido() {
        // Must stay lowercase and must match the letter highlighted inside the link text above.
        return "v";
    }

    /**
     * Obtiene el link HTML que se utiliza para ejecutar esta herramienta el mapa de herramientas
     * de la página actual y verifica si se debe mostrar el link.
     * Si se devuelve "" no se muestra en el menú.
     * @return El link HTML para el recurso si es visible y se puede mostrar en el mapa o "" si no se tiene permiso o no se puede mostrar
     * @see cliente.pagina.contenido.VistaContenido#getLinkHerramientaMenu()
     */
    @Override
    public String getLinkHerramientaMenu(){
        String permiso;

        // When the tool is not available, no permission is checked and the menu entry is hidden.
        if (herramientaDisponible())    {
            //Obtiene el permiso que puede recibir y evaluar actividades en el grupo actual
            permiso = getPagina().obtenerPermisoRecurso(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES);
            // A missing permission is treated the same as "none". Only in that case is the send
            // permission consulted.
            if ((permiso == null) || permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
                //obtiene el permiso para enviar actividades en el grupo actual
                permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES);
                if ((permiso != null) && permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0) {
                    // A user who can only send activities gets the link of the send-and-view view,
                    // not this class's link.
                    return new ContenidoEnviarYVerActividad(getPagina()).getHTMLLinkMenu();
                }
            }else {
                // At this point permiso is non-null and not "none", so this test always passes and
                // the receive view's link is returned.
                if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
                    return getHTMLLinkMenu();
                else
                    return "";
            }
        }
        // Reached when the tool is unavailable or the user holds neither permission.
        return "";
    }

    /**
     * Obtiene el link HTML que se utiliza para ejecutar esta herramienta en el menú izq.
     * Se verifica si se debe mostrar el link.
     * Si se devuelve "" no se muestra en el menú.
     * @return El link HTML para el recurso si es visible y se puede mostrar en el menú o "" si no se tiene permiso o no se puede mostrar
     * @see cliente.pagina.contenido.VistaContenido#getLinkHerramientaMenu()
     */
    @Override
    public String getLinkMenu()   {

        String permiso;

        //obtiene el permiso que puede recibir y evaluar actividades en el grupo actual
        permiso = getPagina().obtenerPermisoRecurso(RECURSOS.RECIBIR_Y_EVALUAR_ACTIVIDADES);
        // Same precedence as the tool map: the receive permission is checked first, and null
        // counts as none. Unlike the tool map, availability of the tool is not checked here.
        if ((permiso == null) || permiso.compareTo(TIPO_PERMISOS.NINGUNO) == 0) {
            //obtiene el permiso para enviar actividades en el grupo actual
            permiso = getPagina().obtenerPermisoRecurso(RECURSOS.ENVIAR_ACTIVIDADES_Y_VER_CALIFICACIONES);
            // The nested ifs mean a null send permission falls through to the empty result.
            if (permiso != null)
                if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
                    return new ContenidoEnviarYVerActividad(getPagina()).getHTMLLinkMenu();
        }else {
            if (permiso.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
                return getHTMLLinkMenu();
            else
                return "";
        }

        // An empty string hides the entry in the left menu.
        return "";
    }

    public boolean isTienePermisoEnviarActividadesYVerCalificaciones() {
        return tienePermisoEnviarActividadesYVerCalificaciones;
    }

    public void setTienePermisoEnviarActividadesYVerCalificaciones(boolean tienePermisoEnviarActividadesYVerCalificaciones) {
        this.tienePermisoEnviarActividadesYVerCalificaciones = tienePermisoEnviarActividadesYVerCalificaciones;
    }

    /**
     * Holds the concrete subview that getHTMLVista delegates to; it stays null until setPagina
     * picks one.
     */
    public void setContenidoActividad(ContenidoActividad contenidoActividad) {
        this.contenidoActividad = contenidoActividad;
    }

    public ContenidoActividad getContenidoActividad() {
        return contenidoActividad;
    }

    /**
     * Informa si el alumno tiene permisos para evaluar actividades
     *
     * @return si tiene permisos para evaluar actividades
     */
    public boolean isTienePermisoEvaluarActividades() {
        return tienePermisoEvaluarActividades;
    }

    /**
     * Setea si el alumno tiene permisos para evaluar actividades
     *
     * @param tienePermisoEvaluarActividades
     */
    public void setTienePermisoEvaluarActividades(boolean tienePermisoEvaluarActividades) {
        this.tienePermisoEvaluarActividades = tienePermisoEvaluarActividades;
    }

    /**
     * setea si el alumno tiene permiso para crear actividades
     *
     * @param tienePermisoCrearActividades
     */
    public void setTienePermisoCrearActividades(boolean tienePermisoCrearActividades) {
        this.tienePermisoCrearActividades = tienePermisoCrearActividades;
    }

    /**
     * Informa si el alumno tiene permiso para crear actividades
     *
     * @return si tiene permiso para crear actividades
     */
    public boolean isTienePermisoCrearActividades() {
        return tienePermisoCrearActividades;
    }

    public void setTienePermisoRecibirYEvaluarActividades (boolean tienePermisoRecibirYEvaluarActividades){
        this.tienePermisoRecibirYEvaluarActividades = tienePermisoRecibirYEvaluarActividades;
    }

    public boolean isTienePermisoRecibirYEvaluarActividades(){
        return this.tienePermisoRecibirYEvaluarActividades;
    }

    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.ACTIVIDADES;
    }
}
