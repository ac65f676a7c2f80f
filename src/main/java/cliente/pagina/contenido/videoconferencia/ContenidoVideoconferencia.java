/*
 * Renders the videoconference management page for a course page as one HTML string, first running
 * any add, modify or delete action that the request carries. getHTMLVista drives the flow:
 * procesarAccion runs with its own HelperVideoconferencia and commits or rolls back on its own. A
 * second helper then builds the room buttons and the scheduled-rooms table inside two Bootstrap
 * tabs, one for internal rooms and one for external Jitsi rooms. When the page is a
 * PaginaComision, both tabs place a commission-only room beside the classroom room. The remaining
 * getters give the base view its title, resource name, folder and menu link text.
 */
package cliente.pagina.contenido.videoconferencia;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CARPETAS_ARCHIVOS_RECURSO;
import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.datosPersonales.HelperConfiguracionPersonal;
import helpers.videoconferencia.HelperVideoconferencia;

import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class ContenidoVideoconferencia extends VistaContenido 
{
    /**
     * Read and written only through its setter and getter; page rendering here does not touch it.
     */
    private String resultadoOperacion;
    /**
     * Leaves the page unset, so setPagina is expected before rendering, since every rendering step
     * calls methods on getPagina().
     */
    public ContenidoVideoconferencia(){}

    public ContenidoVideoconferencia(Pagina pagina)
    {
       setPagina(pagina);
    }
    public  void setPagina(Pagina pagina) 
    {
        super.setPagina(pagina);
    }           
    /**
     * Output order is any action alert, the heading, the tab bar, both tab panes, then a
     * session-expiry notice; any exception replaces all of it with an error report.
     */
    public String getHTMLVista()
    {

        ImprimirReportes.ImprimirSeguimiento(getPagina(), "Videoconferencias - Gestión");
        HelperVideoconferencia helperVideo = null;
        HelperConfiguracionPersonal helperConfiguracionPersonal = null;
        String html = "";
        try
        {        
            String accion = getPagina().getParameter("Accion");
            String idVideoModif = getPagina().getParameter("idVideoconferencia");

            // procesarAccion returns "" for no action or an unrecognised one, a success alert, or
            // an error alert; it never returns null.
            String resultado =  procesarAccion(accion);
            html += resultado;
            // Any non-empty result clears the id, so the table is not given the videoconference
            // that was just acted on. A plain visit with no Accion keeps the requested id.
            if (resultado!=null&&resultado.compareTo("")!=0)
                idVideoModif = null;
            html += "       <h1>"+this.getTitulo()+"</h1>";
            html += getHTMLSobreVideoconferenciaUNRCMeet();            
            
            
            // A separate helper from the one in procesarAccion, whose work is already committed by
            // this point.
            helperVideo =  new HelperVideoconferencia(getPagina());
                       
            
            
            boolean permDocente=false;
            String permiso = getPagina().obtenerPermisoRecurso(RECURSOS.CREAR_SALAS);
            // Teachers are those with write or read permission on CREAR_SALAS; any other value
            // gives false. A null permission would throw here and end in the catch block's error
            // report.
            permDocente = (permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0||permiso.compareTo(TIPO_PERMISOS.LECTURA)==0);
            String desde = getPagina().getParameter("desde");


            html += "<div class='tab-content' id='myTabContent'> ";
            
            // The id must match the href in the tab bar; this pane starts visible.
            html += "  <div class='tab-pane fade show active' id='JitsiUNRC' role='tabpanel' aria-labelledby='JitsiUNRC-tab'> ";
            // Only commission pages get a second button, built with the commission id and the flag
            // set to true; elsewhere "" is passed and never rendered.
            if ( (getPagina() instanceof PaginaComision) )
                html+= getHTMLVideoconferenciasPermanentes(permDocente,
                        helperVideo.getHTMLBotonVideoConferencia(getPagina().getIdPersona(),getPagina().getIdAula(),null,false),
                        helperVideo.getHTMLBotonVideoConferencia(getPagina().getIdPersona(),getPagina().getIdAula(),getPagina().getIdComision(),true));
            else
                html+=getHTMLVideoconferenciasPermanentes(permDocente,
                        helperVideo.getHTMLBotonVideoConferencia(getPagina().getIdPersona(),getPagina().getIdAula(),null,false),"");
            
            html +="<fieldset><legend>Salas Programadas</legend>";
            html+=helperVideo.generarHtmlTablaVideoconferencias(permDocente, idVideoModif,desde);
            html +="</fieldset>";
            html+="  </div>";
            
            // Second pane, hidden until its tab is clicked.
            html+="  <div class='tab-pane fade show' id='JitsiExterior' role='tabpanel' aria-labelledby='JitsiExterior-tab'>";
            if ( (getPagina() instanceof PaginaComision) )
                html+= this.getHTMLVideoconferenciasExternas(permDocente,
                        helperVideo.getHTMLBotonVideoConferencia(getPagina().getIdPersona(),getPagina().getIdAula(),null,false),
                        helperVideo.getHTMLBotonVideoConferencia(getPagina().getIdPersona(),getPagina().getIdAula(),getPagina().getIdComision(),true));
            else
                html+=this.getHTMLVideoconferenciasExternas(permDocente,
                        helperVideo.getHTMLBotonVideoConferencia(getPagina().getIdPersona(),getPagina().getIdAula(),null,false),"");
            html+="  </div>";
            html+="</div>";
            html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("", "Si Ud. accede a una sala de videoconferencia y no navega por Evelia puede que caduque su sesión.");
            
            
            // Commits only after the whole page has been built, so a failure in any step above
            // rolls this helper back instead.
            helperVideo.commit();
            
            // Notification is sent after rendering, under its own helper and commit.
            helperConfiguracionPersonal = new HelperConfiguracionPersonal(getPagina());
            helperConfiguracionPersonal.enviarNotificacion();
            helperConfiguracionPersonal.commit();


        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Either helper can still be null if the exception came before it was constructed.
            if (helperVideo!=null)
                helperVideo.rollback();
            if (helperConfiguracionPersonal!=null)
                helperConfiguracionPersonal.rollback();
            // The partly built html is discarded; the caller gets only the error report.
            return Utils.informarExcepcion(getPagina(),ex,this.getClass().getSimpleName()+".java","getHTMLVista",ERRORES.VIDEOCONFERENCIA,false,false);
        }
        return html;
    }
    

    /**
     * The action is applied and committed before the page is drawn, so the table that follows
     * already reflects the change.
     */
    private String procesarAccion(String accion) throws Exception
    {
        HelperVideoconferencia helperVideo =  new HelperVideoconferencia(getPagina());
        try
        {            
            String msj = "";
            if (accion!=null)
            {
                // The null check repeats the outer one; accion is non-null inside this block.
                if ((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR)==0))
                {
                    helperVideo.eliminarVideoconferencia(accion);
                    msj = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "La videoconferencia se ha eliminado con éxito.");
                }
                // Add and modify share one path through agregarVideoconferencia; only the success
                // message differs.
                if (((accion!=null)&&(accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0))||(accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0))
                {
                    Long idRec = helperVideo.agregarVideoconferencia();
                    // A null id leaves msj at "", so no alert is shown and the edited id stays in
                    // place on the page.
                    if (idRec!=null)
                    {
                        if (accion.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
                            msj = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "La videoconferencia se ha agregado con éxito.");
                        if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR)==0)
                            msj = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "La videoconferencia se ha modificado con éxito.");
                    }
                }
            }
            helperVideo.commit();
            return msj;
        } catch (Exception ex) 
        {
            helperVideo.rollback();
            Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","procesarAccion");
            return UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Error en la Actualización de los Datos");
        }

    }   
    /**
     * The constant title plus the page's own suffix, so the same view reads differently per page
     * type.
     */
    public String getTitulo()
    {
       return TITULOS_PAGINAS.VIDEOCONFERENCIA+getPagina().getPosFijoNombrePagina();
    }

    protected String getNombrePagina()
    {
        return "videoconferencia.jsp";
    }
    /**
     * The text opens by closing a quoted attribute value and its tag, so it must be appended where
     * a tag's attribute value is still open; the icon and label follow.
     */
    public String getTituloLink()
    {
        return "\"Acceder a las Videoconferencias\">"
                + "<i class='"+ICONO_FA.HERR_VIDEOCONFERENCIA+"'></i>"
                + "<span name='opcionMenu'>&nbsp;&nbsp;Videoconferencia</span>";
    }
    /**
     * Resource checked to view this page; creating rooms is checked separately against
     * CREAR_SALAS.
     */
    public String getNombreRecurso()
    {
        return RECURSOS.VER_SALAS;
    }
    public void setResultadoOperacion(String resultadoOperacion){this.resultadoOperacion = resultadoOperacion;}
    public String getResultadoOperacion(){return this.resultadoOperacion;}
    public String getSubcarpetaRecurso(){return CARPETAS_ARCHIVOS_RECURSO.VIDEOCONFERENCIA;}
    public String getTeclaAccesoRapido(){return "";}
    public String getNombreHerramienta() 
    {
        return TIPO_RECURSO.VIDEOCONFERENCIAS;
    }

    /**
     * The hrefs must match the pane ids JitsiUNRC and JitsiExterior written in getHTMLVista, or
     * the tabs switch to nothing.
     */
    private String getHTMLSobreVideoconferenciaUNRCMeet()
    {
        String html="";
        html+="<ul class='nav nav-tabs aulaactiva' role='tablist' >";
        html+="<li  class='nav-item' ><a class=\"nav-link active\"  role='tab' data-toggle='tab' href='#JitsiUNRC' aria-controls='JitsiUNRC'  >Salas UNRC Meet</a></li>";
        html+="<li  class='nav-item' ><a class=\"nav-link\"  role='tab' data-toggle='tab' href='#JitsiExterior' aria-controls='JitsiExterior' >Salas Jitsi Exteriores</a></li>";
        html+="</ul><br/>";
        return html;
    }
    private String getHTMLVideoconferenciasPermanentes(boolean esDocente,String botonAula,String botonComision)
    {
        String html="";
        html+="<fieldset><legend>Salas Permanentes (Siempre disponibles)</legend>";


        // An empty classroom button leaves the fieldset with only its legend. A null button would
        // throw here.
        if (botonAula.compareTo("")!=0)
        {
            html+=" <p class=\"card-text\">";
            html+="Esta sala no puede compartirse, no se pueden obtener estadísticas, no se generan eventos en el calendario ni se alertan cuando es el día de realización. De todos modos queda siempre disponible para poder utilizarla.</p>\r\n";
            // On commission pages the two rooms sit in half-width columns, and the shared row is
            // closed after the second column.
            if ( (getPagina() instanceof PaginaComision) )
            {
                   html+="<div class=\"row\">\r\n"+
                         "  <div class=\"col-sm-6\"><center>"+botonAula+
                         "<small id=\"salaabiertaunrcmeetAula\" class=\"form-text text-muted\">Sala disponible para todos los participantes del aula</small></center>\n"+
                         "      </div>\r\n";
                   html+="  <div class=\"col-sm-6\"><center>"+botonComision+
                         "<center><small id=\"salaabiertaunrcmeetComision\" class=\"form-text text-muted\">Sala disponible solo para los participantes de la comisión</small></center>\n"+
                         "      </div>\r\n"+
                         "      </div>\r\n";
            }
            else
                html+="<center>"+botonAula+"<small id=\"salaabiertaunrcmeetAula\" class=\"form-text text-muted\">Sala disponible para todos los participantes del aula</small></center>\n";
        }
        html+="</fieldset><br>";
        return html;
    }
    
    /**
     * The external rooms are built from page data here rather than from the helper buttons. Each
     * room name is the classroom name followed by an id; for example, a classroom named Fisica
     * with id 12 yields the room Fisica12.
     */
    private String getHTMLVideoconferenciasExternas(boolean esDocente,String botonAula,String botonComision)
    {
        String html="";
            
        html+="<br><h2>Sala abierta utilizando Jitsi desde Jitsi.org</h2>";
        html+="    <div class=\"card\">\r\n"+
              "      <div class=\"card-body\">\r\n"+
              "<a href=\"https://jitsi.org/\" target=\"_blank\" title=\"jitsi.org\"><img width=\"30%\" src=\""+getPagina().getPathRaiz()+"img/jitsi/jitsiorg.png\" class=\"rounded float-right pl-2 pb-2\" alt=\"VideoConferencia desde servidores externos\"></a>\r\n"+
              "        <p class=\"card-text\">";
        html+="Acceso alternativo a UNRC Meet, el cual consiste en las salas de videoconferencias de Jitsi.org (meet.jit.si)."+
               "<br>"+ 
               "<mark>Recordar que meet.jit.si es un servicio externo a la UNRC y por lo tanto no está alcanzado por el acuerdo de <a href=\" /siat2/portal/observatorioCeroRatingUNRC.html\" target=\"_blank\" title=\"jitsi.org\">\"cero rating\"</a></mark></p>\r\n";    
               

        // Commission pages add a second room named from the classroom name plus the commission id,
        // so each commission gets its own external room.
        if ( (getPagina() instanceof PaginaComision) )
        {
            html+="<div class=\"row\">\r\n";
            html+="  <div class=\"col-sm-6\"><center>"+
                   getPagina().getHTMLVideoConferenciaJITSIMenu(getPagina().getNombreAula()+getPagina().getIdAula(), "del aula")+
                   "<small id=\"salaabiertaunrcmeetAula\" class=\"form-text text-muted\">Sala disponible para todos los participantes del aula</small></center>\n"+
                   "      </div>\r\n";
            html+="  <div class=\"col-sm-6\"><center>"+
                   getPagina().getHTMLVideoConferenciaJITSIMenu(getPagina().getNombreAula()+getPagina().getIdComision(), "de la comisión")+
                   "<center><small id=\"salaabiertaunrcmeetComision\" class=\"form-text text-muted\">Sala disponible solo para los participantes de la comisión</small></center>\n"+
                   "      </div>\r\n"+
                   "      </div>\r\n";
        }
        else
            html+="<center>"+
                   getPagina().getHTMLVideoConferenciaJITSIMenu(getPagina().getNombreAula()+getPagina().getIdAula(),"del aula")+    
                   "<small id=\"salaabiertaunrcmeetAula\" class=\"form-text text-muted\">Sala disponible para todos los participantes del aula</small></center>\n";
        // Closes the card body and the card opened before the description paragraph.
        html+="  </div>\r\n"+
               "    </div><br>";

        return html;
    }
}
