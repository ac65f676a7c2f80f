package cliente.pagina.contenido.actividades;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.VistaContenido;

import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_TRABAJOS_ENVIAR_Y_RECIBIR;
import comun.constantes.TITULOS_PAGINAS;

import helpers.actividades.HelperActividades;
import helpers.actividades.HelperRecibirYEvaluar;
import helpers.actividades.grupo.HelperActividadesGrupos;
import helpers.actividades.grupo.HelperActividadesGruposCargarNotas;
import helpers.datosPersonales.HelperConfiguracionPersonal;

import utils.Utils;

/**
 * Actualiza la tabla cuando se agrega una calificación para un Trabajo práctico.
 */
public class ContenidoActualizarCalificacion extends VistaContenido {

    /**
     * Constructor de la clase ContenidoActualizarCalificacion(). Se llama a este constructor luego de referenciar la clase y setear la pagina.
     */
    public ContenidoActualizarCalificacion() {
    }

    /**
     * Constructor de la clase ContenidoActualizarCalificacion.
     * @param pagina Objeto de la clase Pagina a la que pertenece este objeto.
     */
    public ContenidoActualizarCalificacion(Pagina pagina) {
        super(pagina);
    }

    /////////////////////////////////////////////////////////////
    ////////////////// Interfaz de JSP //////////////////////////
    /////////////////////////////////////////////////////////////

    /* (non-Javadoc)
     * @see cliente.pagina.contenido.VistaContenido#getHTMLVista()
     */
    @Override
    public String getHTMLVista() {
        //Obtenemos en el Parameter de idGuardandoCalificacionActividad el tipo de calificación que se está guardando
        String html = "";
        // This parameter selects both which grades are saved and which table is regenerated. The
        // same value is compared in both phases below.
        String tipoCalif = getPagina().getParameter("idGuardandoCalificacionActividad");
        HelperActividadesGrupos helperActividadesGrupos = new HelperActividadesGrupos(getPagina());
        HelperActividades helperActividades = null;
        HelperRecibirYEvaluar helperRecibirYEvaluar = null;
        HelperActividadesGruposCargarNotas helperActividadesGruposCargarNotas = null;
        HelperConfiguracionPersonal helperConfiguracionPersonal = null;
        Long idNotaGuardada = null;

        try{
            //Hacemos el guardado correspondiente según la opción de calificación que estamos realizando
            if (tipoCalif.compareTo("RecibirYEvaluar") == 0) {
                String queTrabajosEstamoisViendo = getPagina().getParameter(PARAMETROS_PAGINAS.TRABAJOS_RECIBIR_Y_EVALUAR);
                if (queTrabajosEstamoisViendo != null)  {
                    boolean recibidos = false;
                    String enRecibidos = getPagina().getParameter("Recibidos");
                    // The "Recibidos" parameter is read as a boolean only when it is exactly
                    // "true"; any other value means false.
                    if (enRecibidos.compareTo("true") == 0)
                        recibidos = true;

                    // The single-grade save and the multiple-grade save both run for this type.
                    // The returned id identifies the one grade saved individually.
                    idNotaGuardada = helperActividadesGrupos.calificarActividad(queTrabajosEstamoisViendo, recibidos);
                    helperActividadesGrupos.calificarMultiplesNotasActividad(queTrabajosEstamoisViendo, recibidos);
                }
            }
            // Only this type and the receive-and-evaluate type capture a saved grade id. The group
            // types below discard the result.
            if (tipoCalif.compareTo("CargarNotasComision") == 0)
                idNotaGuardada = helperActividadesGrupos.calificarActividad(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ACTIVIDADES_ALUMNO, true);
            if (tipoCalif.compareTo("CargarNotasGrupales") == 0)
                helperActividadesGrupos.calificarActividad(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.TODAS_ACTIVIDADES_GRUPALES, true);
            if (tipoCalif.compareTo("CargarNotasIndividuales") == 0)
                helperActividadesGrupos.calificarActividad(TIPO_TRABAJOS_ENVIAR_Y_RECIBIR.ALGUNAS_ACTIVIDADES_INDIVIDUALES, true);

            // Commits the saves before the tables are regenerated, which use separate helpers.
            helperActividadesGrupos.commit();
            // Hides the client-side progress indicator once the save is committed.
            html += "<script>document.getElementById(\"progresoGuardarCalificacion\").style.display = 'none';</script>";

            //Actualizamos la página correspondiente según de donde provino el guardado/modificación de la nota
            if (tipoCalif.compareTo("RecibirYEvaluar") == 0){
                helperRecibirYEvaluar = new HelperRecibirYEvaluar(getPagina());
                boolean recibidos = false;
                String enRecibidos = getPagina().getParameter("Recibidos");
                if (enRecibidos.compareTo("true") == 0)
                    recibidos = true;
                String idActividadAFiltrar = getPagina().getParameter("idActividad");
                String[] idsNotasGuardadas = getPagina().getParameterValues("ids_notas");
                //Si guarde esto para actualizar es porque guarde/modifique una nota de un alumno, sino guarde/modifique varias notas y se que nota modifique con el ids_notas
                if (idNotaGuardada != null){
                    idsNotasGuardadas = new String[1];
                    idsNotasGuardadas[0] = idNotaGuardada.toString();
                }

                // The boolean tells the helper whether the table belongs to a group page or a
                // commission page.
                if (getPagina() instanceof PaginaGrupo)
                    html += helperRecibirYEvaluar.generarHTMLActualizarTablaRecibirYEvaluar(recibidos, true, idActividadAFiltrar, idsNotasGuardadas);
                else
                    html += helperRecibirYEvaluar.generarHTMLActualizarTablaRecibirYEvaluar(recibidos, false, idActividadAFiltrar, idsNotasGuardadas);

                helperRecibirYEvaluar.commit();
            }
            // Both the plain refresh and the commission grading rebuild the same table. They
            // differ only in which parameter names the activity.
            if (tipoCalif.compareTo("ActualizarTablaNotasComision") == 0 || tipoCalif.compareTo("CargarNotasComision") == 0){
                helperActividades = new HelperActividades(getPagina());
                //La actividad a actualizar llega en un parámetro distinto según el tipo de calificación
                if (tipoCalif.compareTo("ActualizarTablaNotasComision") == 0){
                    String idAct = getPagina().getParameter("idActividad");
                    html += helperActividades.generarHTMLCargaNotasComision_ActualizarTabla(idAct, idNotaGuardada);
                }
                if (tipoCalif.compareTo("CargarNotasComision") == 0){
                    // When grading a commission, the activity id arrives in
                    // "idActividad_Calificar" rather than "idActividad".
                    String idAct = getPagina().getParameter("idActividad_Calificar");
                    html += helperActividades.generarHTMLCargaNotasComision_ActualizarTabla(idAct, idNotaGuardada);
                }

                helperActividades.commit();
            }
            // Group refreshes: true builds the group-grade table, false builds the
            // individual-grade table.
            if (tipoCalif.compareTo("ActualizarTablaNotasGrupo") == 0 || tipoCalif.compareTo("CargarNotasGrupales") == 0 || tipoCalif.compareTo("CargarNotasIndividuales") == 0){
                helperActividadesGruposCargarNotas = new HelperActividadesGruposCargarNotas(getPagina());
                //Genera la tabla de notas de grupo, grupales o individuales según el tipo de calificación
                if (tipoCalif.compareTo("ActualizarTablaNotasGrupo") == 0){
                    String idAct = getPagina().getParameter("idActividad");
                    html += helperActividadesGruposCargarNotas.generarHTMLCargarNotasGrupo_ActualizarTabla(idAct);
                }
                if (tipoCalif.compareTo("CargarNotasGrupales") == 0){
                    String idAct = getPagina().getParameter("idActividad");
                    html += helperActividadesGruposCargarNotas.generarHTMLCargaNotasGrupo(true, idAct);
                }
                if (tipoCalif.compareTo("CargarNotasIndividuales") == 0){
                    String idAct = getPagina().getParameter("idActividad");
                    html += helperActividadesGruposCargarNotas.generarHTMLCargaNotasGrupo(false, idAct);
                }

                helperActividadesGruposCargarNotas.commit();
            }
            //Cerrar div idGuardandoCalificacionActividad
            html += "</div>";

            //Enviamos la notificacion
            helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());

            // The notification is sent after all tables are built and committed, so a failure here
            // rolls back only the notification helper.
            helperConfiguracionPersonal.enviarNotificacion();

            helperConfiguracionPersonal.commit();

            return html;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Every helper created so far is rolled back. Helpers that were never instantiated are
            // still null and are skipped. Work already committed is not undone.
            if (helperActividadesGrupos != null)
                helperActividadesGrupos.rollback();
            if (helperRecibirYEvaluar != null)
                helperRecibirYEvaluar.rollback();
            if (helperActividades != null)
                helperActividades.rollback();
            if (helperActividadesGruposCargarNotas != null)
                helperActividadesGruposCargarNotas.rollback();
            if (helperConfiguracionPersonal != null)
                helperConfiguracionPersonal.rollback();
            // Unlike the activities view, this call passes true as its first flag to
            // informarExcepcion.
            return Utils.informarExcepcion(getPagina(), ex, this.getClass().getSimpleName() + ".java", "getHTMLVista", ERRORES.ACTIVIDADES, true, false);
        }
    }

    /**
     * Obtiene el nombre del JSP que se utiliza para incluir a esta página
     * @return Un <code>String</code> con el nombre del JSP que se utiliza para incluir a esta página
     */
    @Override
    public String getNombrePagina()  {
        return "actividad_actualizar_calificacion.jsp";
    }

    /**
     * Obtiene el nombre del link para el menu
     * @return Un <code>String</code> con el nombre del link para el menu
     */
    @Override
    public String getTituloLink() {
        //Vacío para que no se muestre en el menu
        return "";
    }

    /**
     * Obtiene el título de la pagina.
     * @return Un <code>String</code> con el título de la pagina
     */
    @Override
    public String getTitulo()  {
        return TITULOS_PAGINAS.GESTION_ACTIVIDADES;
    }

    /**
     * Obtiene el nombre del recurso para esta pagina.
     * @return Un <code>String</code> con el código del recurso para esta pagina
     */
    @Override
    public String getNombreRecurso() {
        // Access to this page is governed by the create-activities resource.
        return RECURSOS.CREAR_ACTIVIDADES;
    }

    /*
     * Obtiene el nombre de la subcarpeta donde se almacenan los archivos de Recurso
     * @see cliente.pagina.contenido.VistaContenido#getSubcarpetaRecurso()
     */
    @Override
    protected String getSubcarpetaRecurso()   {
        return CARPETAS_ARCHIVOS_RECURSO.ACTIVIDADES + "/";
    }

    protected String encabezadoTabla()   {
        // These overrides return null because this view renders no folder tree, table header or
        // shortcut key.
        return null;
    }

    protected String generarHTMLCarpetas(boolean incluirRaiz, String accionEfectuar){
        return null;
    }

    protected String javaScriptArbol(){
        return null;
    }

    @Override
    public String getTeclaAccesoRapido(){
        return null;
    }
    @Override
    public String getNombreHerramienta() {
        return TIPO_RECURSO.ACTIVIDADES;
    }
}
