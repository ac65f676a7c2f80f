/*
 * Renders the HTML of the groups page for groups in working state, scoped either to a whole aula
 * (intercomision) or to one comision. getHTMLGrupos drives the work: it resolves the viewer's
 * participant record, loads groups with members and groups without members, and derives the
 * self-enrolment type and the viewer's membership flags. It then concatenates fieldsets built by
 * the header and table methods below. Staff get tabs, an empty-groups table, a populated-groups
 * table and bulk buttons; students get one mixed table plus their finished groups. Request data,
 * persistencia, intercomision and the write-permission flags come from the inherited helper state.
 */
package helpers.grupo.recurso.estado;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.DONDE_VOLVER;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.OPCION_AUTOCOMPLETADO;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AUTOINSCRIPCION;
import comun.constantes.TIPO_GRUPOS;
import comun.constantes.TIPO_USUARIOS;

import helpers.grupo.recurso.HelperRecursoGrupo;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;
import server.grupo.Integracion.ControlIntegracion;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Inherits pagina, persistencia, intercomision and the permisoEscritura flags from
 * HelperRecursoGrupo; the builders here read them directly instead of receiving them as arguments.
 */
public class HelperRecursoGrupoActual extends HelperRecursoGrupo {
	private boolean debug = false;
	/**
	 * Starts at 0 and is set to 1 through setSizeAula when the empty-groups table draws a row for
	 * a group that spans the aula.
	 */
	private int sizeAula = 0;
	/**
	 * Starts at 0 and is set to 1 through setSizeComision when the empty-groups table draws a row
	 * whose scope is a single comision.
	 */
	private int sizeComision = 0;
	/**
	 * Passes the page straight to the base helper, which holds the request state the builders here
	 * depend on; nothing else is set up.
	 */
	public HelperRecursoGrupoActual(Pagina pagina) {
		super(pagina); 
	}
  /**
   * Entry point returning the whole page body. The order matters: the form is opened first, and
   * the viewer's role is known before any group query because the queries take ES_ALUMNO. The
   * self-enrolment type and membership flags are computed before the tables that need them. The
   * general-operations block is built early but appended last. Whatever the control classes throw
   * propagates, since nothing is caught here.
   */
  public String getHTMLGrupos() throws Exception {
	  // All three controllers are built on the inherited persistencia object, so every query in
	  // this method goes through it.
	  ControlGrupo controlGrupo = new ControlGrupo(persistencia);
	  ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
	  ControlAula controlAula = new ControlAula(persistencia);
	  Participante participante = null;
	  ParticipanteComision pteCom = null;
    Vector grupos = null;
    Vector gruposSinPartic = null;
	  // Stays NO_POSEE when neither group list has an element; otherwise it is replaced from the
	  // first group found below.
	  String tipoAutoinscripcion = TIPO_AUTOINSCRIPCION.NO_POSEE;
	  // Holds only registrarAcceso and REFRESH; it feeds the directed self-enrolment button shown
	  // to students.
	  String parametros = this.getHTMLParametrosBasicos();
	  String html = "";
	  // Assumed true until the viewer's user type is checked; all student and staff branching
	  // below reads this flag.
	  boolean ES_ALUMNO = true;
	  // Passed unchanged to the table builders; for students, getHTMLContenidoGrpConIntegrantes
	  // replaces its value with a fresh query.
	  boolean puede = true;
	  // This flag and the next are filled by the membership scan over grupos and steer the join
	  // options offered to students.
	  boolean estaPersonaPoseeGrupos = false;
	  boolean estaPersonaPuedeIntegrarseAOtroGrupo = true;
	  // The form wraps every fieldset, so the autocomplete submit button in the empty-groups block
	  // posts this form; it is closed just before returning.
	  html += this.getHTMLFormulario();
	  // In the aula-wide view the participant is looked up by aula. Otherwise it comes through the
	  // person's ParticipanteComision in the current comision, and pteCom must be non-null for the
	  // next step.
	  if (this.intercomision) participante = controlAula.getParticipante(pagina.getIdAula(), pagina.getIdPersona());
	  else {
		  pteCom = controlAula.getParticipanteComision(pagina.getIdComision(), pagina.getIdPersona());
		  participante = pteCom.getParticipante();
	  }
	  // A non-null Accion means the request comes back from a group operation, so a success alert
	  // goes first. A cancel press or an unrecognised action adds nothing.
	  if( pagina.getParameter("Accion") != null){
      html += this.getHTMLAdmiracionAvisoDeOperacion(pagina.getParameter("Accion"));
    }
	  // Any user type other than ALUMNO counts as staff; the test compares the type name string.
	  if(participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0) ES_ALUMNO = false;
    // Staff only: the tab bar, with the Actuales tab marked active.
    if (!ES_ALUMNO) {
      html += this.getHTMLPestañasGrupos("Actuales");
    }
    if(!ES_ALUMNO) {
    	html += "          <h4>Detalle de los Grupos en Funcionamiento - Disponibles para que sus integrantes trabajen</h4>\n\t\t";
    }
    // Aula-wide view: populated groups come from the aula. Empty groups are gathered from the aula
    // itself plus each of its comisiones. Example: an aula with two comisiones issues three
    // empty-group queries, and their results are concatenated in that order.
    if(intercomision){
      grupos = controlGrupo.getGruposDelAula(pagina.getIdAula(), ES_ALUMNO);
      gruposSinPartic = controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ES_ALUMNO);
      Vector comisiones = controlAula.getComisionesDelAula(pagina.getIdAula());
      Iterator i = comisiones.iterator();
      while(i.hasNext()){
        Comision comision = (Comision)i.next();
        gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(comision.getId(), ES_ALUMNO));
      }
    } else {
      // Single-comision view: populated groups come from this comision. Empty groups come from the
      // aula first, then from the comision.
      grupos = controlGrupo.getGruposDeLaComision(pagina.getIdComision(), pagina.getIdAula(), ES_ALUMNO);
      gruposSinPartic = controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ES_ALUMNO);
      gruposSinPartic.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(), ES_ALUMNO));
    }
    
    // The self-enrolment type for the whole page is read from one group only: the first populated
    // group or, if there is none, the first empty group. Example: populated groups with COMUN then
    // DIRIGIDA give COMUN for every row.
    if(!grupos.isEmpty()){
	    Grupo g = (Grupo)grupos.elementAt(0);
	    tipoAutoinscripcion = g.getAutoinscripcion();
    }else if(!gruposSinPartic.isEmpty()){
  	    Grupo g = (Grupo)gruposSinPartic.elementAt(0);
  	    tipoAutoinscripcion = g.getAutoinscripcion();
    }
    
    // Scans populated groups for the viewer's membership. The first membership sets
    // estaPersonaPoseeGrupos. A membership in a group without multiGrupos also clears
    // estaPersonaPuedeIntegrarseAOtroGrupo and ends the scan. Example: belonging only to
    // multigroup groups leaves the second flag true; belonging to any non-multigroup group makes
    // it false.
    Iterator iter = grupos.iterator();
    while(iter.hasNext()){
    	Grupo grp = (Grupo) iter.next();
    	if(controlParticipanteGrupo.personaEsIntegranteDelGrupo(grp.getId(), pagina.getIdPersona())){
    		estaPersonaPoseeGrupos = true;
    		if(!grp.getMultiGrupos()){
    			estaPersonaPuedeIntegrarseAOtroGrupo = false;
    			break;
			}
    	}
    }
    
    // The first flag equals !ES_ALUMNO. The second also needs at least one populated group, so the
    // bulk header above the populated table appears only when that table has rows.
    boolean mostrarMenuGestionGral = participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0;
    boolean mostrarMenuGestionParaGruposConIntegrantes = participante.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO) != 0 && !grupos.isEmpty();
    
    String htmlEncabezadoGral = "";
    // Staff with at least one empty group get a separate fieldset. It holds the
    // tablaSinIntegrantes table and its row actions and, with administration write permission, the
    // autocomplete controls.
    if(!ES_ALUMNO && !gruposSinPartic.isEmpty()){
    	html += "    <fieldset>\n\t\t";
    	html += "      <legend>Grupos en Conformaci&oacute;n - Sin Integrantes</legend>\n\t\t";
    	
    	// Relative path prefix for group pages; the aula-wide view goes through the comision
    	// folder.
    	String paginaForward = "grupo/"; 
        if(intercomision) paginaForward = "comision/grupo/";
    	String parametrosFuncTabla = getHTMLParametrosParaIndex();
    	
    	// The query ends with an empty ID_GRUPO value, so only the group id is missing from the
    	// action URLs given to the table script. Each row's first cell carries that id.
    	parametrosFuncTabla += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=";
    	
    	// Labels handed to the table script; the table markup adds an IdObj header in front of
    	// these five.
    	String[] columnas = new String[5];
    	columnas[0] = "Grupos";
    	columnas[1] = "Alcance";
    	columnas[2] = "Integrantes";
    	columnas[3] = "Cupo";
    	columnas[4] = "Asignar";
    	
    	// Sets up the data-table script for tablaSinIntegrantes. The modify action points at
    	// grupo_modificar.jsp under paginaForward, and the delete action points at
    	// grupo_confirma_operacion.jsp with ELIMINAR_GRUPO. Administration write permission gates
    	// both. The id given here is the one the table built next uses.
    	html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaSinIntegrantes", true, false, true,
    			columnas, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, false,
    			permisoEscrituraAdministracion, jQueryUIPluginsTablas.accionJSModificar(paginaForward+"grupo_modificar.jsp?"+parametrosFuncTabla, "", ""),
    			permisoEscrituraAdministracion, jQueryUIPluginsTablas.accionJSEliminar(pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"
    					+"Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR_GRUPO + "&" + parametrosFuncTabla, ""), false, "");
    	
        // The participant's aula is passed in as the starting scope value for the rows.
        html += this.getHTMLTablaGrpSinIntegrantesGruposAct(controlGrupo, gruposSinPartic, ES_ALUMNO, participante.getAula());
    	
    	// grupos.isEmpty() becomes conHuerfanos. With no populated groups, the autocomplete
    	// message speaks of all enrolled students; otherwise it speaks only of those without a
    	// group.
    	if(permisoEscrituraAdministracion)	html += this.getHTMLEncabezadoGrpSinIntegrantes(grupos.isEmpty());
    	
    	html += "  </fieldset><br/>\n\t\t";
    }
    
    // Built now because it needs the combined count, but appended only at the end, inside the
    // general-operations fieldset. Example: 3 populated plus 2 empty groups pass 5.
    if(!ES_ALUMNO) {
    	htmlEncabezadoGral += this.getHTMLEncabezadoGral(grupos.size() + gruposSinPartic.size(),mostrarMenuGestionGral,"Actuales");
    	
    	// The staff fieldset for populated groups is opened only when such groups exist.
    	if(!grupos.isEmpty()){
    		html += "    <fieldset>\n\t\t";
        	html += "      <legend>Grupos con Integrantes</legend>\n\t\t";
    	}
    	
    } else {
    	// Students always get a Grupos fieldset, even when it ends up holding no table.
    	html += "    <fieldset>\n\t\t";
    	html += "      <legend>Grupos</legend>\n\t\t";
    }
      
    // Bulk buttons (summary, finalize, empty) sit above the populated table; both conditions
    // together mean staff with at least one populated group.
    if(mostrarMenuGestionParaGruposConIntegrantes && !ES_ALUMNO){
    	html += this.getHTMLEncabezadoGrpConIntegrantes(grupos, gruposSinPartic,"Actuales");
    }
	
    // Staff see the populated table only when it has rows. Students get it when either list has
    // elements, because the student version also appends rows for joinable empty groups.
    if( !ES_ALUMNO ){
    	if(!grupos.isEmpty()){
    		html += this.getHTMLTablaGrpConIntegrantes(participante,ES_ALUMNO,puede, controlGrupo, grupos,gruposSinPartic, tipoAutoinscripcion, estaPersonaPoseeGrupos, estaPersonaPuedeIntegrarseAOtroGrupo);
    	}
    } else {
    	if(!grupos.isEmpty() || !gruposSinPartic.isEmpty()){
    		html += this.getHTMLTablaGrpConIntegrantes(participante,ES_ALUMNO,puede, controlGrupo, grupos,gruposSinPartic, tipoAutoinscripcion, estaPersonaPoseeGrupos, estaPersonaPuedeIntegrarseAOtroGrupo);
    	}
    }
    
    // The directed self-enrolment button is for students only and depends on the page-wide type
    // taken from the first group.
    if(ES_ALUMNO && tipoAutoinscripcion.compareTo(TIPO_AUTOINSCRIPCION.DIRIGIDA)==0) {
      html += this.getHTMLTablaAutoinscripcionDirigida( parametros);
    }
    html += "    </fieldset><br/>" ;
    
    // For students, grupos is replaced by their own finished groups; the earlier list is not read
    // again. The remaining arguments are passed through as they were.
    if(ES_ALUMNO){
    	grupos = controlParticipanteGrupo.getGruposDelParticipanteEnEstado(participante.getId(), ESTADO_GRUPOS.FINALIZADO);
    	if(!grupos.isEmpty()){
    		html += "    <fieldset>\n\t\t";
            html += "      <legend>Detalle de los Grupos Finalizados en los que usted ha participado</legend>\n\t\t";
    		html += this.getHTMLTablaGrpFinalizados(participante,ES_ALUMNO,puede, controlGrupo, grupos,gruposSinPartic, tipoAutoinscripcion, estaPersonaPoseeGrupos, estaPersonaPuedeIntegrarseAOtroGrupo);
    		html += "    </fieldset>\n\t\t" ;
    	}	
    }else {
        // Staff see the general-operations block only with configuration or administration write
        // permission; otherwise the buttons built earlier are dropped.
        if(permisoEscrituraConfiguracion || permisoEscrituraAdministracion) {
        	html += "  <fieldset>\n\t\t";
        	html += "        <legend>Operaciones generales para Grupos</legend>\n\t\t";
        	html += htmlEncabezadoGral;
        	html += "  </fieldset>\n\t\t";
        }
    }
    // Closes the form opened at the start of the method.
    html += "</form>\n\t";
    html += "</ul>\n\t";
	return html;
  }
  /**
   * Turns the Accion parameter into a success alert. A cancel press or an unknown action yields an
   * empty string. Example: ELIMINAR_GRUPO gives the group-deleted sentence with no suffix, while
   * COMPLETAR_GRUPOS gets the suffix about groups that had no members.
   */
  protected String getHTMLAdmiracionAvisoDeOperacion(String operacion){
    String nombreBoton = pagina.getParameter(PARAMETROS_PAGINAS.NOMBRE_BOTONES);
    // A cancel must not produce a success message, so the button name is checked before the action
    // itself.
    if(nombreBoton != null && nombreBoton.compareTo(ACCIONES_A_REALIZAR.CANCELAR) == 0) return "";
    String html = "";
    String palabrasExclusivas = "";
    String comunPalabrasGrupos = " cada uno de los grupos existentes";
    String comunPalabrasCompletarGrupos = " cada uno de los grupos existentes que hasta el momento no ten&iacute;an integrantes";
    
    // Each matching action sets the opening words; ELIMINAR_GRUPO also clears the plural suffix
    // because it concerns a single group.
    if( operacion.compareTo(ACCIONES_A_REALIZAR.BORRADO_DE_GRUPOS) == 0) {
      palabrasExclusivas = "Se borraron ";
    }
    if( operacion.compareTo(ACCIONES_A_REALIZAR.COMPLETAR_GRUPOS) == 0) {
      palabrasExclusivas = "Se completaron ";
    }
    if( operacion.compareTo(ACCIONES_A_REALIZAR.VACIADO_DE_GRUPOS) == 0) {
    	palabrasExclusivas = "Se vaciaron ";
    }
    if( operacion.compareTo(ACCIONES_A_REALIZAR.ELIMINAR_GRUPO) == 0) {
    	palabrasExclusivas = "Se elimin&oacute; exitosamente el grupo";
    	comunPalabrasGrupos = "";
    }
    // No recognised action set the opening words, so nothing is shown.
    if(palabrasExclusivas.compareTo("") == 0) return "";
    // COMPLETAR_GRUPOS is the only action with its own suffix; the other actions share
    // comunPalabrasGrupos.
    if( operacion.compareTo(ACCIONES_A_REALIZAR.COMPLETAR_GRUPOS) == 0) {
      html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", palabrasExclusivas + comunPalabrasCompletarGrupos);
    }
    else {
      html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", palabrasExclusivas + comunPalabrasGrupos);
    }
    return html;
  }
  /**
   * Opens the form whose submit goes to grupo_autocompletado_supuesto.jsp with Accion set to
   * COMPLETAR_GRUPOS. That is the same action getHTMLAdmiracionAvisoDeOperacion turns into the
   * completion alert. The basic parameters are generated fresh for this URL.
   */
  protected String getHTMLFormulario(){
    String html = "<form name=\"recursoGrupo\" method=\"post\" action=\"" +
                  pagina.getPathPaginas() + "grupo_autocompletado_supuesto.jsp" +
                  "?" + getHTMLParametrosBasicos() + "&" + "Accion" +
                  "=" + ACCIONES_A_REALIZAR.COMPLETAR_GRUPOS + "\">\n\t\t";
    return html;
  }
  /**
   * Student button that redirects to grupo_autoinscripcion_dirigida.jsp with the given query
   * string. An info icon follows, explaining that the student picks a topic and is then assigned
   * to a group.
   */
  private String getHTMLTablaAutoinscripcionDirigida(String parametros) {
    String html ="";    
    html += "<div class='col-md-4' style='float:left' >  <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.AUTOINSCR_INT_GRUPO, "Autoinscripci&oacute;n dirigida", "doRedirect('" + pagina.getPathPaginas() + "grupo_autoinscripcion_dirigida.jsp?" + parametros + "')",false,"");
    html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Autoinscripci&oacute;n dirigida",
            "Esta opci&oacute;n le permite inscribirse en alguno de los grupos que se muestran en pantalla. " +
            "En este tipo de autoinscripci&oacute;n no se sabe a priori en que grupo ser&aacute; usted inscripto. " +
            "Por ello se utiliza un listado de temas que se dictar&aacute;n en el cursado de la materia y usted " +
            "debe seleccionar alguno de dichos temas para luego ser asignado a un determinado grupo.");
    html += "</center></div>\n";
    return html;
  }
  /**
   * Query string for links to a group's index and to row actions. It casts pagina to PaginaCurso,
   * which throws ClassCastException for any other page type. The order is idAula, idOrganizacion,
   * registrarAcceso, REFRESH, then the comision id when present, then DONDE_VOLVER. Example: a
   * PaginaComision with comision 7 ends with ID_COMISION set to 7 and DONDE_VOLVER set to
   * RECURSO_GRUPO_COMISION. Callers append the group id after this.
   */
  protected String getHTMLParametrosParaIndex(){
    String html = "idAula=" + pagina.getIdAula() +
                  "&" + "idOrganizacion" + "=" + ((PaginaCurso) pagina).getIdOrganizacion() +
                  "&" + "registrarAcceso" + "=" + RECURSOS.INICIO + "&" +  
                  "REFRESH" + "=" + new Long(new Date().getTime());
    // Left out for aula-level pages that have no comision.
    if(pagina.getIdComision() != null) {
      html += "&" + PARAMETROS_PAGINAS.ID_COMISION + "=" + pagina.getIdComision();
    } 
    // The return target depends only on the page class, not on the intercomision flag.
    if( pagina instanceof PaginaComision){
      html += "&" + PARAMETROS_PAGINAS.DONDE_VOLVER + "=" + DONDE_VOLVER.RECURSO_GRUPO_COMISION;
    }else{
      html += "&" + PARAMETROS_PAGINAS.DONDE_VOLVER + "=" + DONDE_VOLVER.RECURSO_GRUPO_AULA;
    }	
    return html;
  }
  /**
   * Smallest query string, used by buttons and tabs. registrarAcceso is set to RECURSOS.INICIO and
   * REFRESH to the current time in milliseconds, so URLs generated in different milliseconds
   * differ.
   */
  protected String getHTMLParametrosBasicos() {
    return  		
  		"registrarAcceso" + "=" + RECURSOS.INICIO + "&" +  
  		"REFRESH" + "=" + new Long(new Date().getTime());
  }
  protected void setSizeAula(int sizeAula) {
    this.sizeAula = sizeAula;
  }
  protected void setSizeComision(int sizeComision){
    this.sizeComision = sizeComision;
  }
  /**
   * Builds the general-operations buttons, shared across tabs through tipoEstado (Actuales,
   * Borradores). Only administration write permission gates the create button; every other button
   * also needs mostrar. Each button is a redirect or confirmation call followed by an info icon
   * explaining it.
   */
  protected String getHTMLEncabezadoGral(int sizeGrupos, boolean mostrar, String tipoEstado) {
    String html = "";
    // Prefix joined to page names. Example: gr plus creacion_cantidad.jsp gives
    // grupo_creacion_cantidad.jsp.
    String gr = "grupo_";
 	  String parametros = this.getHTMLParametrosBasicos();
 	  if(permisoEscrituraAdministracion) {
 		  html += "<div class='col-md-4' style='float:left' >   <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.AGREGAR, "Crear nuevo(s) grupo(s)", "doRedirect('" + pagina.getPathPaginas() + gr + "creacion_cantidad.jsp?" + parametros + "')",false,"");
 		  html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Crear nuevo(s) grupo(s)",
 				  "Permite crear una cierta cantidad de grupos con una configuraci&oacute;n " +
 				  "inicial estandar y, desde un comienzo, sin integrantes.");
 		  html += "</center></div>\n";
 	  }
 	  // With mostrar false, the create button is the only one that can appear.
 	  if(mostrar){
         if(permisoEscrituraConfiguracion) {
        	html += "<div class='col-md-4' style='float:left' > <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.CONFIGURAR_GRUPO, "Configuración de Grupo(s) del nivel","doRedirect('" + pagina.getPathPaginas() + gr + "configuracion.jsp?" + parametros + "&" + PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN + "=" + ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_NIVEL_UNICAMENTE + "')",false,"");
        	html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Configuración de Grupo(s) del nivel",
               		"Permite configurar todos los grupos del nivel actual &uacute;nicamente.");
        	html += "</center></div>\n";
	 		// The aula-wide configuration button exists only in the aula-wide view, where the
	 		// listing spans several comisiones.
	 		if(intercomision){
	 			html += "<div class='col-md-4' style='float:left' >  <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.HERR_SECRETARIA, "Configuración de todos los Grupos del aula","doRedirect('" + pagina.getPathPaginas() + gr + "configuracion.jsp?" + parametros + "&" + PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN + "=" + ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO + "')",false,"");
	 			html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Configuración de todos los Grupos del aula",
	 				"Permite configurar todos los grupos que esta viendo en pantalla.");
	 			html += "</center></div>\n";
	 		}
         }
	     if( permisoEscrituraAdministracion) {
		 	 html += "<div class='col-md-4' style='float:left' >  <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.AGREGAR_INT_GRUPO, "Asignar integrantes a los grupos","doRedirect('" + pagina.getPathPaginas() + gr + "asigna_integrantes.jsp?" + parametros + "&" + PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN + "=" + ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO + "')",false,"");
		 	 html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Asignar integrantes a los grupos",
		 			 "Permite gestionarle manualmente los integrantes a todos los grupos que esta viendo en pantalla.");
		 	 html += "</center></div>\n";
	     }
	         
 		 // The delete-all button hands the BORRADO_DE_GRUPOS URL and a warning text to the page's
 		 // mensajeTodosGrupos function instead of redirecting directly; only the wording changes
 		 // between aula and comision.
 		 if(permisoEscrituraAdministracion) {
 			 String borrado = "a la comisi&oacute;n";
 			 if(intercomision) borrado = "al aula";
 			 html += "<div class='col-md-4'  style='float:left' >  <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.ELIMINAR, "Eliminar grupos","mensajeTodosGrupos('" + pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?" + parametros + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.BORRADO_DE_GRUPOS + "','Si continua se eliminaran todos los grupos.')",false,"");
 			 html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Eliminar grupos",
 					 "Permite eliminar cada uno de los grupos que pertenecen " + borrado +" actual.");
 			 html += "</center></div>\n";
		 }
 		 // Self-enrolment setup is offered only on the Actuales tab, only for page objects that
 		 // are not PaginaComision, and only with configuration write permission.
 		 if(permisoEscrituraConfiguracion && !(pagina instanceof PaginaComision) && tipoEstado.compareTo("Actuales")==0){
 			 html += "<div class='col-md-4' style='float:left' >  <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.AUTOINSCR_INT_GRUPO, "Autoinscripci&oacute;n de integrantes","doRedirect('" + pagina.getPathPaginas() + gr + "configuracion_autoinscripcion.jsp?" + parametros + "&" + PARAMETROS_PAGINAS.CONFIGURACION_DE_QUIEN + "=" + ACCIONES_A_REALIZAR.CONFIGURACION_DE_LOS_GRUPOS_DEL_LISTADO + "')",false,"");
 			 html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Autoinscripci&oacute;n de integrantes",
             	"Permite configurar la autoinscripci&oacute;n de integrantes en los grupos que esta viendo en pantalla.");
 			 html += "</center></div>\n";
 		 }
  	 }
 	  
 	  // On the Borradores tab, administrators also get a button that sends every draft group to
 	  // working state through FUNCIONAR_VARIOS_GRUPOS; alcance changes only the wording.
 	  if(mostrar && tipoEstado.compareTo("Borradores")==0 && permisoEscrituraAdministracion){
 		  String alcance = "comisi&oacute;n";
 		  if(intercomision) alcance = "materia o aula";
 		  html += "<div class='col-md-4' style='float:left' >  <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.CALENDARIO, "A trabajar todos los  grupos","mensajeTodosGrupos('" + pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?" + parametros + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.FUNCIONAR_VARIOS_GRUPOS + "','Si contin&uacute;a se pasar&aacute;n todos los grupos borradores al estado funcionando.')",false, "");
 		  html += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("A trabajar todos los  grupos",
 				  "Inmediatamente deja a los grupos al alcance de los alumnos dentro de la " + alcance + " para que comiencen a trabajar con ellos.");    	 
 		  html += "</center></div>\n";
 	  } 
	  return html;
  }
  /**
   * Lays out up to three buttons above the populated-groups table. The summary button is
   * unconditional. Finalize-all needs administration write permission and the Actuales tab, and
   * empty-all needs administration write permission. The grid then matches how many of the three
   * have content.
   */
  protected String getHTMLEncabezadoGrpConIntegrantes(Vector grupos, Vector gruposSinPartic, String tipoEstado) {
	    String html = "";
	    String parametros = this.getHTMLParametrosBasicos();
	    String col1 = "";
	    String col2 = "";
	    String col3 = "";
	    String alcance = "a la comisi&oacute;n";
	    if(intercomision) alcance = "al aula";
	 	  
	    col1 += "   <center>" + TagsHTML.botonSubmenu("","","", ICONO_FA.HERR_GRUPOS, "Sumario de todos los  grupos","doRedirect('" + pagina.getPathPaginas() + "grupo_sumario.jsp?" + parametros + "')",false,"");
	    col1 += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Sumario",
	    		"Permite obtener un detalle listando cada uno de los grupos y sus integrantes; para ser exportado a un tipo de achivo que desee.");
	    col1 += "</center>\n";
	 		  
	    if(permisoEscrituraAdministracion && tipoEstado.compareTo("Actuales")==0){
		    col2 += "   <center>" + TagsHTML.botonSubmenu("","","",ICONO_FA.FINALIZAR_GRUPOS, "Finalizar Grupos", "mensajeTodosGrupos('" + pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?" + parametros + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.FINALIZAR_VARIOS_GRUPOS + "','Si contin&uacute;a se pasar&aacute;n todos los grupos que est&aacute;n funcionando al estado finalizado.')",false,"");
		    col2 += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Finalizado",
		    	"Culmina autom&aacute;ticamente el ciclo de cada uno de los grupos pertenecientes " + alcance + " actual.");
		    col2 += "</center>\n";
	    }
	 	  
	    if( permisoEscrituraAdministracion) {
		  	col3 += "   <center>" + TagsHTML.botonSubmenu("","","",ICONO_FA.VACIAR_GRUPOS, "Vaciar los grupos", "mensajeTodosGrupos('" + pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?" + parametros + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.VACIADO_DE_GRUPOS + "','Si contin&uacute;a se vaciar&aacute;n todos los grupos.')",false,"");
			col3 += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Vaciar",
		    	"Deja autom&aacute;ticamente a cada uno de los grupos pertenecientes " + alcance + " actual sin sus respectivos integrantes y manteniendo su configuraci&oacute;n.");
			col3 += "</center>\n";
		}
		
		// Four exclusive cases, chosen by which of col2 and col3 have content. Example: an
		// administrator on the Borradores tab has col3 but not col2, so col1 and col3 share a
		// two-column row. Without write permission, only col1 is emitted.
		if(col2.length() > 0 && col3.length() > 0){
			html += UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(col1, col2, col3) + "<br/>";
		}
		if(col2.length() > 0 && col3.length() == 0){
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2) + "<br/>";
		}
		if(col2.length() == 0 && col3.length() > 0){
			html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col3) + "<br/>";
		}
		if(col2.length() == 0 && col3.length() == 0){
			html += col1 + "<br/>";
		}
		  return html;
  }
  /**
   * Autocomplete controls for empty groups: a checkbox that calls habilitandoAutocompletadoNah,
   * and a hidden div. The div holds three ordering radios, an info message and the submit button.
   * conHuerfanos picks the message and, inverted, the HUERFANOS hidden value.
   */
  protected String getHTMLEncabezadoGrpSinIntegrantes(boolean conHuerfanos) throws Exception {
	  String html = "";
	  String htmlExpl =	"";
	  htmlExpl += "            <div id=\"OpcionesAutoCompletado\" align=\"rigth\">\n\t\t";
	  htmlExpl += TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.CHECKBOX_USAR_AUTOINSCRIPCION,
		   	 "", "", "", "", "habilitandoAutocompletadoNah()", "", false , "", false, "<b>Auto-Completado de grupos</b>. Asigna autom&aacute;ticamente " +
		   	 "integrantes a cada uno de los grupos.");
	  htmlExpl += " \t\t   </div>\n\t\t";
	  
	  String htmlFantasma = "";
	  htmlFantasma += "             <div id=\"autocompletadOculto\" style=\"display:none;\">\n";
	  
	  // All three radios share the RADIO_OPCION_AUTOCOMPLETADO name, so the browser submits one
	  // ordering: random, alphabetical or geographic.
	  String col1 = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_OPCION_AUTOCOMPLETADO,
		"", OPCION_AUTOCOMPLETADO.AL_AZAR, "",
		"", "", "", true, false, "", false, "Al azar");
	  
	  String col2 = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_OPCION_AUTOCOMPLETADO,
	    "", OPCION_AUTOCOMPLETADO.ALFABETICAMENTE, "",
	    "", "", "", false, false, "", false, "Alfab&eacute;ticamente");
	  
	  String col3 = TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_OPCION_AUTOCOMPLETADO,
	    "", OPCION_AUTOCOMPLETADO.GEOGRAFICAMENTE, "",
	    "", "", "", false, false, "", false, "Geogr&aacute;ficamente\n");
	  
	  // Stores the negation of conHuerfanos. Example: no populated groups gives conHuerfanos true
	  // and HUERFANOS "false", matching the message that all enrolled students are used. Otherwise
	  // HUERFANOS is "true".
	  htmlFantasma += TagsHTML.inputHidden(PARAMETROS_PAGINAS.HUERFANOS, "", 
			  String.valueOf(!conHuerfanos));
	  
	  String htmlFantasma2 = "";
	  
	  if(conHuerfanos){
		  htmlFantasma2 += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "El auto-completado se hará con todos " +
		  			pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) +
		  			" que están inscripto en la materia o aula.");
	  }else{
		  htmlFantasma2 += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "El auto-completado se hará &uacute;nicamente con " +
		  			pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) + " que son hu&eacute;rfanos de grupos.");
	  }
	  
	  // A plain submit input, so it posts the enclosing form opened by getHTMLFormulario together
	  // with the chosen radio and HUERFANOS.
	  htmlFantasma2 += "                 <div align=\"center\"><input name=\"" + PARAMETROS_PAGINAS.BOTON_AUTOCOMPLETADO + "\" type=\"submit\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" value=\"Realizar Auto-Completado\" /></div>";
	  
	  htmlFantasma += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1+col2+col3, htmlFantasma2);
	  
	  htmlFantasma += " \t\t</div>\n\t\t";
	  
	  // The checkbox area and the hidden panel are placed side by side, with 4 as the width
	  // argument.
	  html += UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho(4, htmlExpl, htmlFantasma);
	  return html;
  }
  /**
   * Read-only table of a student's finished groups: name, scope, leader, member count and
   * capacity. Rows link to the group index. The viewer's own groups are tagged (Mi grupo), and
   * other groups get a type icon. The table script is set up with no named columns and no row
   * actions.
   */
  protected String getHTMLTablaGrpFinalizados(Participante participante,boolean esAlumno,
  		boolean puede, ControlGrupo controlGrupo,Vector grupos,Vector gruposSinParticipantes, 
  		String tipoAutoinscripcion, boolean estaPersonaPoseeGrupos, boolean estaPersonaPoseeGruposNOMultigrupo) throws Exception {
	  String html = "";
	  
	  html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaFinalizados", false, false, false,
    			new String[0], 1, "", true, true, false, pagina.getPathRaiz(), false, false, 
    			false, false, false, false, false, "", false, "", false, "");
	  
	  html += "    <table id=\"tablaFinalizados\" width=\"100%\" class=\"" + ESTILOS_CSS.TABLAS + "\">\n";
	  html += "        <thead>\n";
	  html += "             <tr>\n\t\t";
	  	  html += "               <th ><div align=\"center\">Grupos</div></th>\n\t\t";
		  html += "               <th ><div align=\"center\">Alcance</div></th>\n\t\t";
		  html += "               <th ><div align=\"center\">L&iacute;der</div></th>\n\t\t";
		  html += "               <th ><div align=\"center\">Integ.</div></th>\n\t\t";
		  html += "               <th ><div align=\"center\">Cupo</div></th>\n\t\t";
      html += "             </tr>\n\t\t";
	  html += "        </thead>\n";
	  html += "        <tbody>\n";

	  ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia); 
	  // Base query string; each row appends its group id, and the value is restored at the end of
	  // the row.
	  String parametros = this.getHTMLParametrosParaIndex(); 
	  String paginaForward = "grupo/";
    // Relative prefix for group links; the aula-wide view goes through comision/grupo/.
    if(intercomision) {paginaForward = "comision/grupo/";}	
    String parametrosViejo = parametros ;
    Aula aulaOComisionGrupo = null;
    Enumeration enumeration = grupos.elements();	
    boolean mostrarAutoinsc = false;
    if(tipoAutoinscripcion.compareTo(TIPO_AUTOINSCRIPCION.COMUN)==0) mostrarAutoinsc = this.mostrarAutoinscripcion(grupos);
    Vector vectorLiders = null;
    ParticipanteComision pc = null;
    Participante lider = null;
    while(enumeration.hasMoreElements()){
    	Grupo grupo = (Grupo) enumeration.nextElement();
    	
    	// The leader is the participant of the first ParticipanteComision in the LIDER role list.
    	// A null or empty list leaves lider null, and the row shows No Tiene.
    	vectorLiders = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(),TIPO_USUARIOS.LIDER);
    	lider = null;
    	if(vectorLiders!=null && !vectorLiders.isEmpty()){
    		pc = (ParticipanteComision)vectorLiders.firstElement();
    		lider = pc.getParticipante();
    	}
    	
    	String rolPersona = "";
    	// A null role means the viewer is not in this group; it is encoded as the string Sin
    	// grupo, which the rest of the row compares against.
    	TipoUsuario tipoUsuario = controlGrupo.getRolDeLaPersonaEnElGrupo(grupo.getId(), pagina.getIdPersona()); 
        if(tipoUsuario == null) rolPersona = "Sin grupo";
        else rolPersona = tipoUsuario.getNombre();
        // Appended per row and undone by the reset at the end of the loop body, so ids do not pile
        // up. Example: base B and group 12 give B plus ID_GRUPO set to 12, for this row only.
        parametros += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + grupo.getId();

        html += "             <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n\t\t";
        if( rolPersona.compareTo("Sin grupo") != 0){
          html += "               <td ><a href=\"" + 
                paginaForward +"index.jsp?" + 
                parametros + "\"" + 
                " title=\"" + escaparHTML(grupo.getNombre()) + "\">" + escaparHTML(ManejoString.reduceNombre(grupo.getNombre(), 45)) + " (Mi grupo)" + "</a></td>\n\t\t";
        } 
        else {        	
        	
        	// Type icon: a closed padlock for private by default, an open padlock for public, and
        	// a no-entry sign for restricted. Any other description keeps the private look.
        	String nombreIcono2 = ICONO_FA.CANDADO_CERRADO;
    		String textoAyuda = "Grupo Privado";
        	if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) ==0 ){
        		textoAyuda = "Grupo Público";
        		nombreIcono2 = ICONO_FA.CANDADO_ABIERTO;
        	}else if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) ==0 ){
        		textoAyuda = "Grupo Restringido";
        		nombreIcono2 = ICONO_FA.NO_DEBE_HACER;
        	}
        	String iconoTipoGrupo = UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS, nombreIcono2, "red", "",textoAyuda);
        	html += "               <td>" + iconoTipoGrupo + 
                              "<a href=\"" + paginaForward +"index.jsp?" + 
                              parametros + "\"" + 
                              " title=\"" + escaparHTML(grupo.getNombre()) + "\">" + escaparHTML(ManejoString.reduceNombre(grupo.getNombre(), 45)) + "</a></td>\n\t\t";
        }
        
        html += "               <td ><div align=\"center\">";
        // Intercom groups show the participant's aula name; other groups look up their own
        // comision through controlGrupo.
        if( grupo.getIntercom() ) {
          aulaOComisionGrupo = participante.getAula();
          html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA, "blue", "Alcance", aulaOComisionGrupo.getNombre());
        } else {
          aulaOComisionGrupo = controlGrupo.getComisionDelGrupo(grupo.getId());
          html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES, "blue", "Alcance", aulaOComisionGrupo.getNombre());
        }
        html += "               </div></td>"; 
        if(lider!=null){
        	html += "               <td >" + escaparHTML(lider.getPersona().getNombreYApellido()) + "</td>\n\t\t";       
        }else{
        	html += "              <td >No Tiene</td>\n\t\t";
        }
        
        html += "               <td ><div align=\"center\">" + grupo.getParticipanteComisiones().size() + "</div></td>\n\t\t";
        // Capacity is shown as a number unless it equals the unlimited-members constant, in which
        // case the cell says Sin límite.
        String cupos = grupo.getMaxCantIntegr().toString();
        if(grupo.getMaxCantIntegr() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION ) cupos = "Sin l&iacute;mite";
        html += "               <td ><div align=\"center\">" + cupos + "</div></td>\n\t\t";                 
        
        html += "             </tr>\n\t\t";
        parametros = parametrosViejo;
    }
    
    html += "       </tbody>\n";
    html += "    </table>\n";
    
    return html;
  }
  /**
   * Builds the populated-groups table: script setup, header, body and, for staff, a legend of the
   * visibility icons. Staff get five named columns and row actions. Modify goes to
   * grupo_modificar.jsp; delete, empty, move-to-draft and finalize go to
   * grupo_confirma_operacion.jsp, and administration write permission gates them all. Students get
   * the same table id with no columns and no actions.
   */
  protected String getHTMLTablaGrpConIntegrantes(Participante participante,boolean esAlumno,boolean puede, ControlGrupo controlGrupo,Vector grupos,Vector gruposSinParticipantes,
		  String tipoAutoinscripcion, boolean estaPersonaPoseeGrupos, boolean estaPersonaPuedeIntegrarseAOtroGrupo) throws Exception {
	  String html = ""; 
	  
	  String paginaForward = "grupo/";
	    if(intercomision) paginaForward = "comision/grupo/";
	    String parametrosFuncTabla = getHTMLParametrosParaIndex();
	    
	    // Left ending in an empty ID_GRUPO value, as in the empty-groups table; each staff row's
	    // first cell carries the group id.
	    parametrosFuncTabla += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=";
	    
	    if(esAlumno){
	    	
	    	html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaConIntegrantes", false, false, false,
	    			new String[0], 0, "", true, true, false, pagina.getPathRaiz(), false, false, 
	    			true, true, true, false, false, "", false, "", false, "");
	    	
	    }else {
	    	String[] columnas = new String[5];
	    	columnas[0] = "Grupos";
	    	columnas[1] = "Alcance";
	    	columnas[2] = "Integrantes";
	    	columnas[3] = "Cupo";
	    	columnas[4] = "Gestionar";
	    			
	    	// The three extra buttons are concatenated into one string argument. Each passes a
	    	// confirmation question and redirects with VACIAR_GRUPO, BORRADOR_GRUPO or
	    	// FINALIZAR_GRUPO.
	    	html += jQueryUIPluginsTablas.getHTMLScriptTabla("tablaConIntegrantes", true, false, true, 
	    			columnas, 0, "", true, true, false, pagina.getPathRaiz(), false, false, true, true, true, 
	    			false,permisoEscrituraAdministracion, 
	    			jQueryUIPluginsTablas.accionJSModificar(paginaForward+"grupo_modificar.jsp?"+parametrosFuncTabla, "", ""), 
	    			permisoEscrituraAdministracion, 
	    			jQueryUIPluginsTablas.accionJSEliminar(pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"
	    					+"Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR_GRUPO + "&" + parametrosFuncTabla, ""), 
	    			permisoEscrituraAdministracion, 
	    			jQueryUIPluginsTablas.nuevoBoton("Vaciar", jQueryUIPluginsTablas.accionJSRedireccionar(
	 				   "vaciar el grupo", pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"
		    					+"Accion" + "=" + ACCIONES_A_REALIZAR.VACIAR_GRUPO + "&" + parametrosFuncTabla, 
		    					true, "Esta seguro que desea vaciar el grupo")) +
		    		jQueryUIPluginsTablas.nuevoBoton("Borrador", jQueryUIPluginsTablas.accionJSRedireccionar(
			 				 "pasar a borrador", pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"
			    					+"Accion" + "=" + ACCIONES_A_REALIZAR.BORRADOR_GRUPO + "&" + parametrosFuncTabla, 
			    					true, "Esta seguro que desea pasar a borrador el grupo")) +
		    		jQueryUIPluginsTablas.nuevoBoton("Finalizar", jQueryUIPluginsTablas.accionJSRedireccionar(
			 				 "pasar a finalizado", pagina.getPathPaginas()+"grupo_confirma_operacion.jsp?"
			    					+"Accion" + "=" + ACCIONES_A_REALIZAR.FINALIZAR_GRUPO + "&" + parametrosFuncTabla, 
			    					true, "Esta seguro que desea finalizar el grupo"))
	    			);
	    	
	    }
	   
	    	// Uses the same id that was passed to getHTMLScriptTabla just above.
	    	html += "            <table width=\"100%\" id=\"tablaConIntegrantes\" class=\""	+ ESTILOS_CSS.TABLAS + "\" >\n\t\t";
		    
		    // Header and body both test estaPersonaPuedeIntegrarseAOtroGrupo for the extra student
		    // column, so the column count stays in step.
		    html += this.getHTMLTituloGrpConIntegrantes(esAlumno, tipoAutoinscripcion, grupos,gruposSinParticipantes, estaPersonaPuedeIntegrarseAOtroGrupo);
		    html += this.getHTMLContenidoGrpConIntegrantes(participante,esAlumno,
				  puede, controlGrupo, grupos,gruposSinParticipantes, tipoAutoinscripcion, estaPersonaPoseeGrupos,estaPersonaPuedeIntegrarseAOtroGrupo);
		    html += "            </table>\n\t\t";
	    	
	    // Staff legend for the eye icons drawn next to each group name; alcance changes only the
	    // wording.
	    if(!esAlumno){
	    	
	    	String alcance = "comisi&oacute;n";
	 		if(intercomision) alcance = "materia o aula";
	    	html += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.VER_DATOS, 1, "", "Visible", "") + "<font color=\"#4961E1\"><i> - El grupo es visible para los " +
	 			pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) + 
	 			" de la " + alcance + ".</i></font><br/>";
	    	html += TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.NO_VISTO, 1, "", "Invisible", "") + "<font color=\"#4961E1\"><i> - El grupo no es visible para los " +
		 			pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) + 
		 			" de la " + alcance + ".</i></font><br/>";
	    }
    	
	    
	    return html;
  }
  /**
   * Rows of the staff empty-groups table: id, name with type icon and visibility toggle, scope, No
   * posee, capacity and an assign cell. aula starts as the participant's aula and is replaced by a
   * group's comision whenever a non-intercom row is drawn.
   */
  protected String getHTMLTablaGrpSinIntegrantesGruposAct(ControlGrupo controlGrupo,Vector gruposSinPartic,
		  boolean esAlumno, Aula aula) throws Exception {
	  String html = "";
	  html += "            <br>\n\t\t";
	  html += "              <table id=\"tablaSinIntegrantes\"  class='" + ESTILOS_CSS.TABLAS + "' width='100%' >\n\t\t";
	  html += this.getHTMLTituloGrpSinIntegrantes("Actuales");
 	  String parametrosViejo = this.getHTMLParametrosParaIndex();
 	  String paginaForward = "grupo/";
 	  if(intercomision) paginaForward = "comision/grupo/";
      Enumeration enumeration = gruposSinPartic.elements();
      
      html += "             <tbody>\n\t\t";
      while(enumeration.hasMoreElements()){
    	
    	// Rebuilt for each row, then extended with the group id that every link in the row uses.
    	String parametros = this.getHTMLParametrosParaIndex();
      	Grupo grupo = (Grupo) enumeration.nextElement();
      	parametros += "&"+ PARAMETROS_PAGINAS.ID_GRUPO + "=" +grupo.getId();
      	
      	html += "             <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n\t\t";
		html += "             <td>"+grupo.getId()+"</td>";
		
    	html += "               <td >";
    	
    	String nombreIcono2 = ICONO_FA.CANDADO_CERRADO;
		String textoAyuda = "Grupo Privado";
    	if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) ==0 ){
    		textoAyuda = "Grupo Público";
    		nombreIcono2 = ICONO_FA.CANDADO_ABIERTO;
    	}else if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) ==0 ){
    		textoAyuda = "Grupo Restringido";
    		nombreIcono2 = ICONO_FA.NO_DEBE_HACER;
    	}
    	
    	html += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS, nombreIcono2, "red", "",textoAyuda);
    	
        html += "               <a href=\"" + 
        		          paginaForward + "index.jsp?" + 
			          parametros +"\"" +
			          " title=\"" + escaparHTML(grupo.getNombre()) + "\">" + 
			          escaparHTML(ManejoString.reduceNombre(grupo.getNombre(), 55)) + "</a>\n\t\t";
        
    
        // VISIBLE and NO_VISIBLE get an eye icon. With administration write permission, the icon
        // is a toggle that redirects to grupo_confirma_operacion.jsp with OCULTAR_GRUPO or
        // VISUALIZAR_GRUPO. Any other state draws no icon.
        if( grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.VISIBLE) == 0 ) 
				{
			if (permisoEscrituraAdministracion) {
				html += TagsHTML
						.icon(ICONO_FA.VER_DATOS,
								1,
								"doRedirect('"+pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?"+parametros+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.OCULTAR_GRUPO+"')",
								"Visible, click para quitar visibilidad", "");
			} else {
				html += TagsHTML.icon(ICONO_FA.VER_DATOS, 1, "",
						"Visible", "");
			}
				}
        else if( grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.NO_VISIBLE) == 0 ) 
				{
			if (permisoEscrituraAdministracion) {
				html += TagsHTML
						.icon(ICONO_FA.NO_VISTO,
								1,
								"doRedirect('"+pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?"+parametros+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.VISUALIZAR_GRUPO+"')",
								"Invisible, click para dejar visible", "");
			} else {
				html += TagsHTML.icon(ICONO_FA.NO_VISTO, 1, "",
						"Invisible", "");
			}
        }
            
        html += "               </td>";
          
        html += "               <td ><div align=\"center\">";
        // Non-intercom groups replace aula with their own comision. Intercom rows print the name
        // held in aula at that moment and mark the aula scope through setSizeAula.
        if( !grupo.getIntercom() ){
        	aula = controlGrupo.getComisionDelGrupo(grupo.getId());
        	setSizeComision(1);
        	html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES, "blue", "Alcance", aula.getNombre());
		}else{
			setSizeAula(1);
			html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA, "blue", "Alcance", aula.getNombre());
		}
        
        html += "               </div></td>"; 
        html += "                <td><div align=\"center\">No posee</div></td>\n\t\t";
             
        
        String cupos = grupo.getMaxCantIntegr().toString();
        if(grupo.getMaxCantIntegr() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION ) cupos = "Sin l&iacute;mite";
        html += "               <td ><div align=\"center\">" + cupos + "</div></td>\n\t\t";
       
        // An assign cell is drawn while the member count is below the maximum; otherwise the cell
        // says Lleno. Example: a maximum of 4 with 0 members shows the link to administrators and
        // a gray icon without a link to everyone else.
        if(grupo.getParticipanteComisiones().size() < grupo.getMaxCantIntegr() ){
        	if(permisoEscrituraAdministracion){
        		// Besides ID_GRUPO from parametros, the link carries the group's maximum and
        		// repeats its id in ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN.
        		html +=	"                <td><div align=\"center\"><a href=\"" +
        			pagina.getPathPaginas() + "grupo_asigna_integrantes.jsp?" + 
    				parametros + "&" + PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES + 
    				"=" + grupo.getMaxCantIntegr() + "&" + PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN +
    				"=" + grupo.getId() +  "\">" +
    				TagsHTML.icon(ICONO_FA.AGREGAR_INT_GRUPO, 1, "", "Asignar integrantes", "") + "</a>\n\t\t" +
    				"                    </div>\n\t\t" +
    				"                </td>\n\t\t" ;
        	}else{
        				
	  			html += "               <td><div align=\"center\"><img src=\"" +
                pagina.getPathRaiz() + "imagenes/imagenesNJ/agregar_quitar_gris.gif\" title=\"Asignar integrantes\"" +
                " width=\"16\" height=\"16\" border=\"0\" hspace=\"0\" align=\"middle\"/>\n\t\t" +
                "                   </div>\n\t\t" +
                "               </td>\n\t\t";
                }
        }else{
      	  html += "                <td ><div align=\"center\">Lleno</div></td>\n\t\t";
        }
        
        html += "             </tr>\n\t\t";
        parametros = parametrosViejo;
        }
      
      html += "             </tbody>\n\t\t";  
      html += "              </table>\n\t\t";
	  return html;
  }
  /**
   * Header of the populated table. Staff get IdObj before and Gestionar after the four shared
   * columns. Students get Integración al grupo only when the last flag is true; the caller fills
   * it from estaPersonaPuedeIntegrarseAOtroGrupo.
   */
  private String getHTMLTituloGrpConIntegrantes(boolean esAlumno,String tipoAutoinscripcion, Vector grupos, Vector gruposSinParticipantes,boolean estaPersonaPerteneceAGrupoNOMultigrupo) {
	  String html = "";
	  html += "             <thead>\n\t\t";
	    html += "             <tr>\n\t\t";
	    

		if(!esAlumno)	html += "               <th ><div align=\"center\">IdObj</div></th>\n\t\t" ;
		html += "               <th ><div align=\"center\">Grupos</div></th>\n\t\t";
		html += "               <th ><div align=\"center\">Alcance</div></th>\n\t\t";
		html += "               <th  title=\"Integrantes\"><div align=\"center\">Integrantes</div></th>\n\t\t";
		html += "               <th ><div align=\"center\">Cupo</div></th>\n\t\t";
		if(!esAlumno) html += "               <th ><div align=\"center\">Gestionar</div></th>\n\t\t";
		else if(estaPersonaPerteneceAGrupoNOMultigrupo){
			html += "               <th ><div align=\"center\">Integraci&oacute;n al grupo</div></th>\n\t\t";
		}
          
	    html += "             </tr>\n\t\t";
	    html += "             </thead>\n\t\t";
	  return html;
  }
  /**
   * Fixed six-column header matching the six cells each staff empty-group row writes.
   */
  protected String getHTMLTituloGrpSinIntegrantes(String tipoEstado) {
	  String html = "";
	  html += "              <thead>\n\t\t";
      html += "              <tr>\n\t\t";
      html += "                <th>IdObj</th>\n\t\t";
      html += "                <th><center>Grupos</center></th>\n\t\t";
      html += "                <th><center>Alcance</center></th>\n\t\t";
      html += "                <th><center>Integrantes</center></th>\n\t\t";
      html += "                <th><center>Cupo</center></th>\n\t\t";
      html += "                <th><center>Asignar</center></th>\n\t\t";
      html += "              </tr>\n\t\t";
      html += "              </thead>\n\t\t";
  
	  return html;
  }
  /**
   * Body rows of the populated table, then, for students, rows for joinable empty groups in the
   * same tbody. Staff rows mirror the empty-groups table but show the real member count. Student
   * rows show name, scope, members and capacity. Their action cell has two parts: self-enrolment
   * status, then integration-request status.
   */
  private String getHTMLContenidoGrpConIntegrantes(Participante participante,
		  boolean esAlumno,boolean puede, ControlGrupo controlGrupo,
		  Vector grupos,Vector gruposSinParticipantes, 
		  String tipoAutoinscripcion, boolean estaPersonaPoseeGrupos, boolean estaPersonaPuedeIntegrarseAOtroGrupo) throws Exception {
	  String html = "";
	  
	  ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
	  ControlIntegracion controlIntegracion = new ControlIntegracion(persistencia);
	  
	  
	  String parametros = this.getHTMLParametrosParaIndex();
	  
	  // For students, the passed-in puede is replaced by the controller's answer on whether this
	  // participant may join another group; staff keep the caller's value.
	  if(esAlumno) {
		 
		  puede = controlParticipanteGrupo.getParticipantePuedeIntegrarseAOtroGrupo(participante.getId());
		  
	  }
	  	
	  String paginaForward = "grupo/";
	  if(intercomision) paginaForward = "comision/grupo/";	
      String parametrosViejo = parametros ;
      Aula aulaOComisionGrupo = null;
      Enumeration enumeration = grupos.elements();
    
      String rolPersona = "";
      TipoUsuario tipoUsuario = null;
      String cupos = null;
      String mio = "";
      html += "             <tbody>\n\t\t";
      while(enumeration.hasMoreElements()){
        mio = "";
        Grupo grupo = (Grupo) enumeration.nextElement();
        tipoUsuario = controlGrupo.getRolDeLaPersonaEnElGrupo(grupo.getId(), pagina.getIdPersona());
        if(tipoUsuario == null) rolPersona = "Sin grupo";
        else rolPersona = tipoUsuario.getNombre();
        // Private groups the student does not belong to are skipped before parametros is extended,
        // so they need no reset.
        if(esAlumno && rolPersona.compareTo("Sin grupo") == 0 && grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PRIVADO) == 0) continue;
        
        // Per-row group id; restored from parametrosViejo at the end of the row.
        parametros += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + grupo.getId();
      	html += "             <tr class=\"" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "\" >\n\t\t";
      	
    	  if(!esAlumno) {
    		html += "               <td >"+grupo.getId()+"</td>\n\t\t";
        
    		html += "               <td >";
    	
    		String nombreIcono2 = ICONO_FA.CANDADO_CERRADO;
			String textoAyuda = "Grupo Privado";
    	
    		if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) ==0 ){
    			textoAyuda = "Grupo Público";
    			nombreIcono2 = ICONO_FA.CANDADO_ABIERTO;
    		}else if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) ==0 ){
    			textoAyuda = "Grupo Restringido";
    			nombreIcono2 = ICONO_FA.NO_DEBE_HACER;
    		}
    	
    		html += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS, nombreIcono2, "red", "",textoAyuda);
    	
    		html += "               <a href=\"" + 
    		             paginaForward + "index.jsp?" + 
    			         parametros +"\"" +
    			         " title=\"" + escaparHTML(grupo.getNombre()) + "\">" + 
    			         escaparHTML(ManejoString.reduceNombre(grupo.getNombre(), 45)) + "</a>\n\t\t";
    		
    		
    		// Same visibility toggle rules as in the empty-groups table, with OCULTAR_GRUPO and
    		// VISUALIZAR_GRUPO as the actions.
    		if( grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.VISIBLE) == 0 ) 
    		{
    			if (permisoEscrituraAdministracion) { 
    				
    			      html += TagsHTML
    							.icon(ICONO_FA.VER_DATOS,
    									1,
    									"doRedirect('"+pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?"+parametros+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.OCULTAR_GRUPO+"')",
    									"Visible, click para quitar visibilidad", "");
    			    } else {
    			    	html += TagsHTML.icon(ICONO_FA.VER_DATOS, 1, "",
    							"Visible", "");
    			    }
    				
    		}
    		else if( grupo.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.NO_VISIBLE) == 0 ) 
				{
    			if (permisoEscrituraAdministracion) {
    				
    				html += TagsHTML
							.icon(ICONO_FA.NO_VISTO,
									1,
									"doRedirect('"+pagina.getPathPaginas() + "grupo_confirma_operacion.jsp?"+parametros+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.VISUALIZAR_GRUPO+"')",
									"Invisible, click para dejar visible", "");
        		} else {

					html += TagsHTML.icon(ICONO_FA.NO_VISTO, 1, "",
							"Invisible", "");
				}        			
        		
    		}
            
    		html += "               </td>";   
          
    		html += "               <td ><div align=\"center\">";
    		
    		// Same scope rule: the participant's aula for intercom groups and the group's comision
    		// otherwise. The last value is also handed on to the student empty-group builder.
    		if( grupo.getIntercom() ) {
    			aulaOComisionGrupo = participante.getAula();
    			html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA, "blue", "Alcance", aulaOComisionGrupo.getNombre());
    		} else {
    			aulaOComisionGrupo = controlGrupo.getComisionDelGrupo(grupo.getId());
    			html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES, "blue", "Alcance", aulaOComisionGrupo.getNombre());
    		}
    
    		html += "               </div></td>"; 
    		
    		html += "               <td ><div align=\"center\">" + grupo.getParticipanteComisiones().size() + "</div></td>\n\t\t";
       
    		cupos = grupo.getMaxCantIntegr().toString();
    		if(grupo.getMaxCantIntegr() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION ) cupos = "Sin l&iacute;mite";
    		html += "               <td ><div align=\"center\">" + cupos + "</div></td>\n\t\t";
   
    		// Offers the assign cell while the member count is below the maximum, with the same
    		// administration split as the empty-groups table; otherwise the cell says Lleno.
    		if( grupo.getParticipanteComisiones().size() < grupo.getMaxCantIntegr() ){
    		
    			if(permisoEscrituraAdministracion){
    				html +=	"                <td  >\n\t\t" +
               				"                  <div align=\"center\"><a href=\"" +
                     			pagina.getPathPaginas() + "grupo_asigna_integrantes.jsp?" + 
                                    parametros + "&" + PARAMETROS_PAGINAS.COMBO_MAX_CANTIDAD_INTEGRANTES +
                                    "=" + grupo.getMaxCantIntegr() + "&" + PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN +
                                    "=" + grupo.getId() + "\">" +
                    				TagsHTML.icon(ICONO_FA.AGREGAR_INT_GRUPO, 1, "", "Asignar integrantes", "") + "</a>\n\t\t" +
                    				"                 </div>\n\t\t" +
                    				"                </td>\n\t\t" ;
    				}else{
    				
		  			html += "               <td><div align=\"center\"><img src=\"" +
	                pagina.getPathRaiz() + "imagenes/imagenesNJ/agregar_quitar_gris.gif\" title=\"Asignar integrantes\"" +
	                " width=\"16\" height=\"16\" border=\"0\" hspace=\"0\" align=\"middle\"/>\n\t\t" +
	                "                   </div>\n\t\t" +
	                "               </td>\n\t\t";
    				
    			}

    		}else{
    			html += "                <td ><div align=\"center\">Lleno</div></td>\n\t\t";
    		}
    		
    	  }else{
      		
    		
    		  // Students see a row only for groups they belong to or groups that are not private.
    		  if( rolPersona.compareTo("Sin grupo") != 0 || grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PRIVADO)!=0){
    			  	if( rolPersona.compareTo("Sin grupo") != 0) mio = " (Mi grupo)";
    		        
    	    		html += "               <td >";
    	    	
    	    		String nombreIcono2 = ICONO_FA.CANDADO_CERRADO;
    				String textoAyuda = "Grupo Privado";
    	        	
    	    		if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) ==0 ){
    	    			textoAyuda = "Grupo Público";
    	    			nombreIcono2 = ICONO_FA.CANDADO_ABIERTO;
    	    		}else if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) ==0 ){
    	    			textoAyuda = "Grupo Restringido";
    	    			nombreIcono2 = ICONO_FA.NO_DEBE_HACER;
    	    		}
    	    		
    	    		html += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS, nombreIcono2, "red", "",textoAyuda);
    	            html += "               <a href=\"" + 
    	                          paginaForward + "index.jsp?" + 
    						      parametros +"\"" +
    						      " title=\"" + escaparHTML(grupo.getNombre()) + "\">" + 
    						      escaparHTML(ManejoString.reduceNombre(grupo.getNombre(), 55)) + "</a></td>\n\t\t";
    	            
            	html += "               <td ><div align=\"center\">";
            	if( grupo.getIntercom() ) {
                  aulaOComisionGrupo = participante.getAula();
                  html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA, "blue", "Alcance", aulaOComisionGrupo.getNombre());
                }else {
                  aulaOComisionGrupo = controlGrupo.getComisionDelGrupo(grupo.getId());
                  html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES, "blue", "Alcance", aulaOComisionGrupo.getNombre());
                }
            
            	html += "               </div></td>";
            	
                html += "               <td ><div align=\"center\">" + grupo.getParticipanteComisiones().size() + "</div></td>\n\t\t";
            	
           	    cupos = grupo.getMaxCantIntegr().toString();
           	    if(grupo.getMaxCantIntegr() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION ) cupos = "Sin l&iacute;mite";
           	    html += "               <td ><div align=\"center\">" + cupos + "</div></td>\n\t\t";
            	
            	// The action cell exists only when the scan in getHTMLGrupos found no
            	// non-multigroup membership; the header adds its column under the same flag.
            	if(estaPersonaPuedeIntegrarseAOtroGrupo) {
            		html += "                <td >";
	        		// First part, self-enrolment. In a multigroup group, a non-member on a page of
	        		// COMUN type is checked against the enrolment window. A non-multigroup group
	        		// also turns away students who already hold any group.
	        		if(grupo.getMultiGrupos()){
	        			if(tipoAutoinscripcion.compareTo(TIPO_AUTOINSCRIPCION.COMUN)==0) {
	            			if(rolPersona.compareTo("Sin grupo") == 0) {
	            				// Window test: today matches the start or end date through the
	            				// fechaIgualALaActual text comparison, or lies strictly between
	            				// them. Example: a window from day 10 to day 20 is open on days 10
	            				// through 20; on day 21 the row reports Período caduco.
	            				if(fechaIgualALaActual(grupo.getFechaInicio()) ||fechaIgualALaActual(grupo.getFechaFin()) ||
	            						(grupo.getFechaFin().after(Utils.hoySqlDate()) && grupo.getFechaInicio().before(Utils.hoySqlDate()))){
	            					// Reported as full only when the count equals the maximum
	            					// exactly. Otherwise the link to
	            					// grupo_autoinscripcion_comun.jsp is shown with the window
	            					// dates.
	            					if(grupo.getParticipanteComisiones().size() == grupo.getMaxCantIntegr() ){
				            			html += "                <div align=\"center\">Inscripci&oacute;n completada.</div>\n\t\t";
				            		} else {
	            					
				            			html += "                <div align=\"center\"><a href=\"" +
				                         			pagina.getPathPaginas() + "grupo_autoinscripcion_comun.jsp?" + 
				                                        parametros + "\">Inscr&iacute;base al grupo (" +
				                                      utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
				                                      utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</a></div>\n\t\t";
	            					}
	            				}else{
	            					html += "                <div align=\"center\">Per&iacute;odo caduco (" +
	                                    utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
	                                    utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</div>\n\t\t";
	                        	
	            				}	
	            			}else{
	            				html += "                <div align=\"center\">Usted ya es integrante del grupo.</div>\n\t\t";	
	            				
	            			}
            			}else{
            				html += "                <div align=\"center\">El grupo no permite autoinsc. com&uacute;n</div>\n\t\t";        			
            			}	
	            	} else {
	            		
	            		if(tipoAutoinscripcion.compareTo(TIPO_AUTOINSCRIPCION.COMUN)==0){
	            			if(rolPersona.compareTo("Sin grupo") == 0) {
	            				// Non-multigroup case: holding any group blocks self-enrolment
	            				// here, even when that other group allows several memberships.
	            				if(!estaPersonaPoseeGrupos){
			            				if(fechaIgualALaActual(grupo.getFechaInicio()) ||fechaIgualALaActual(grupo.getFechaFin()) ||
	    	            						(grupo.getFechaFin().after(Utils.hoySqlDate()) && grupo.getFechaInicio().before(Utils.hoySqlDate()))){
	    	            					if(grupo.getParticipanteComisiones().size() == grupo.getMaxCantIntegr() ){
	    				            			html += "                <div align=\"center\">Inscripci&oacute;n completada.</div>\n\t\t";
	    				            		} else {
		    	                        		html += "                <div align=\"center\"><a href=\"" +
		    	                                       pagina.getPathPaginas() + "grupo_autoinscripcion_comun.jsp?" + 
		    	                                       parametros + "\">Inscr&iacute;base al grupo (" +
		    	                                       utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
		    	                                       utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</a></div>\n\t\t";
	    				            		}
			            		       }else {
			            		    	   html += "                <div align=\"center\">Per&iacute;odo caduco (" +
		                                              utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
		                                              utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</div>\n\t\t";
			            		       }
	            				}else{
	            					html += "                <div align=\"center\">Usted no puede integrar este grupo.</div>\n\t\t";
	            				}
	            			}else{
	            				html += "                <div align=\"center\">Usted ya es integrante del grupo.</div>\n\t\t";
	            				
	            			}
            			}else{
            			  html += "                <div align=\"center\">El grupo no permite autoinsc. com&uacute;n</div>\n\t\t";
            			
            			}
	            		
	            	}
            		
            		// Second part, the integration request, offered only to non-members. It needs
            		// puede, room in the group and no undecided SOLICITUD from this person for
            		// this group. A non-multigroup group also needs estaPersonaPoseeGrupos to be
            		// false.
            		if(rolPersona.compareTo("Sin grupo") == 0) {
            		
	            		if(grupo.getMultiGrupos()) {
			    			if(puede) {
				    			if(grupo.getParticipanteComisiones().size() < grupo.getMaxCantIntegr()){
				    				// A non-empty list of undecided requests replaces the link
				    				// with a pending-request notice, so a second request is not
				    				// offered.
				    				if( controlIntegracion.getInvitacionesOSolicitudesDeLaPersonaSinDecidir(grupo.getId(), pagina.getIdPersona(), 
				    						RECURSOS.SOLICITUD).isEmpty()){
				    						html += "                <div align=\"center\"><a href=\"" +
		                                pagina.getPathPaginas() + "grupo_realizar_solicitud.jsp?" + 
		                                parametros + "&" + "Accion" + "=" +
		                                ACCIONES_A_REALIZAR.REALIZAR + "\">Realizar solicitud de " +
		                                "integraci&oacute;n</a></div>\n\t\t";  
				    				}else{
				    					html += "                <div align=\"center\">Usted tiene una solicitud " +
	                                            "realizada a&uacute;n no decidida</div>\n\t\t";    
				    				}
				    			}else {
				    				html += "                <div align=\"center\">El grupo est&aacute; completo</div>\n\t\t";
				    			}           
				    		}else {
				    			html += "                <div align=\"center\">Usted no puede integrar m&aacute;s de un grupo</div>\n\t\t";
				    		}	
	            		}else{
	            			if(!estaPersonaPoseeGrupos) {
		            			if(puede) {
		        			
			    					if(grupo.getParticipanteComisiones().size() < grupo.getMaxCantIntegr()){
			    						if( controlIntegracion.getInvitacionesOSolicitudesDeLaPersonaSinDecidir(grupo.getId(), pagina.getIdPersona(), RECURSOS.SOLICITUD).isEmpty()){
			    							html += "                <div align=\"center\"><a href=\"" +
	                                                pagina.getPathPaginas() + "grupo_realizar_solicitud.jsp?" +
	                                                parametros + "&" + "Accion" + "=" +
	                                                ACCIONES_A_REALIZAR.REALIZAR + "\">Realizar solicitud de " +
	                                                "integraci&oacute;n</a></div>\n\t\t";
			    						}else {
			    							html += "                <div align=\"center\">Usted tiene una solicitud " +
				    		                           "realizada a&uacute;n no decidida</div>\n\t\t";
			    						}
			    					}else {
			    						html += "                <div align=\"center\">El grupo est&aacute; completo</div>\n\t\t";
			    					}
		            			} else{
		            				html += "                <div align=\"center\">Usted no puede integrar m&aacute;s de un grupo</div>\n\t\t";
		        			}
		        			}else {
		        				html += "                <div align=\"center\">Usted no puede integrar este grupo ya que integra otro grupo.</div>\n\t\t";
		        			}
	    		
	            		}
	
            		}else {
            			html += "                <div align=\"center\">Usted ya es integrante del grupo</div>\n\t\t";
            		
            		}       		
	        		
	        		// Closes the action cell that was opened under the
	        		// estaPersonaPuedeIntegrarseAOtroGrupo check.
	        		html += "</td>\n\t\t";
        		}
	        		
			}
			
		} 
      // The row end is written for every group that was not skipped, for staff and students alike.
      html += "             </tr>\n\t\t";
      parametros = parametrosViejo;
    }
      
      
      // Students also see empty groups in this same tbody, so those rows follow the student column
      // layout.
      if(esAlumno){
    	  html+= this.getHTMLContenidoGrpSinIntegrantes_VistaAlumno(participante,
    			  esAlumno, puede, controlGrupo,  grupos,gruposSinParticipantes,
    			  paginaForward,  aulaOComisionGrupo, parametrosViejo, tipoAutoinscripcion, estaPersonaPoseeGrupos, estaPersonaPuedeIntegrarseAOtroGrupo); 
      }
      
      html += "             </tbody>\n\t\t";
      return html;
  }
  /**
   * Tab bar for the four group states, each linking to its own page with the basic parameters. The
   * tab whose label string equals tipoEstado gets the active class. Example: Borradores marks the
   * second tab; an unknown value marks none.
   */
  protected String getHTMLPestañasGrupos(String tipoEstado) throws Exception{
    String parametros = this.getHTMLParametrosBasicos();
    String html = "";
    html += "<ul class='nav nav-tabs aulaactiva' role='tablist'>";
    String alcance = "comisi&oacute;n";
	if(intercomision) alcance = "materia o aula";
	
		html += "<li class='nav-item nav-link "+(tipoEstado.compareTo("Actuales")==0?"active":"")+"' ><a style=\"display:inline-block\"  "+" role='tab' href=\"" +
		    pagina.getPathPaginas() + "grupo.jsp?" + parametros + "\">Grupos en funcionamiento " + "</a>" +
		    UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Grupos en funcionamiento",
		    		"Permite consultar aquellos grupos que ya est&aacute;n siendo utilizados por los " +
		    pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) + 
		    " de la " + alcance +  ".")+"</li>" ;  
	
	
	html += "<li class='nav-item nav-link "+(tipoEstado.compareTo("Borradores")==0?"active":"")+"' ><a style=\"display:inline-block\"  "+" role='tab' href=\"" +
			    pagina.getPathPaginas() + "grupo_borradores.jsp?" + parametros + "\">Grupos borradores " + "</a>" +
			    UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Grupos borradores",
		    	"Permite consultar aquellos grupos que a&uacute;n no est&aacute;n disponibles para trabajar con los " +
		    	pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) + 
		    	" de la " + alcance +  ".")+"</li>" ;      
	
    html += "<li class='nav-item nav-link "+(tipoEstado.compareTo("Finalizados")==0?"active":"")+"' ><a style=\"display:inline-block\"  "+" role='tab' href=\"" +
		    pagina.getPathPaginas() + "grupo_finalizados.jsp?" + parametros + "\">Grupos finalizados " + "</a>" +
		    UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Grupos finalizados",
		    "Permite consultar aquellos grupos que han cumplido un ciclo dentro de la " +
		    alcance + ".")+"</li>" ;
	  
    html += "<li class='nav-item nav-link "+(tipoEstado.compareTo("Eliminados")==0?"active":"")+"' ><a style=\"display:inline-block\"   "+" role='tab' href=\"" +
		    pagina.getPathPaginas() + "grupo_eliminados.jsp?" + parametros + "\">Grupos eliminados " + "</a>" +
		    UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("Grupos eliminados",
		    "Permite consultar aquellos grupos que han sido eliminados, para poder restaurarlos " +
		    "al estado previo a la eliminaci&oacute;n.")+"</li>" ;
      
    html += "</ul><br/>";
    return html;
  }
  /**
   * Produces student rows for empty groups, using a fresh query restricted to SOLO_VISIBLE. The
   * gruposSinParticipantes argument is overwritten. Both branches query the aula, and the
   * non-intercom branch also adds the commission. Private groups get no row.
   */
  private String getHTMLContenidoGrpSinIntegrantes_VistaAlumno(Participante participante,
		  boolean esAlumno, boolean puede, ControlGrupo controlGrupo,
		  Vector grupos, Vector gruposSinParticipantes, String paginaForward, Aula aulaOComisionGrupo,
		  String parametrosViejo, String tipoAutoinscripcion, boolean estaPersonaPoseeGrupos, boolean estaPersonaPuedeIntegrarseAOtroGrupo) throws Exception {
	  String html = ""; 
	  String parametros = this.getHTMLParametrosParaIndex();
	  
      if(intercomision) {
        gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.SOLO_VISIBLE, null);
      }else {
        gruposSinParticipantes = controlGrupo.getGruposSinParticipantes(pagina.getIdAula(), ESTADO_GRUPOS.SOLO_VISIBLE, null);
        gruposSinParticipantes.addAll(controlGrupo.getGruposSinParticipantes(pagina.getIdComision(), ESTADO_GRUPOS.SOLO_VISIBLE, null));
      }
      
      Enumeration enumeration = gruposSinParticipantes.elements();
      
      String cupos = null;
      
      while(enumeration.hasMoreElements()){
        Grupo grupo = (Grupo) enumeration.nextElement();
        if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PRIVADO) == 0) continue;
        parametros += "&" + PARAMETROS_PAGINAS.ID_GRUPO + "=" + grupo.getId();
      	html += "             <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n\t\t";
      		if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PRIVADO) != 0){
    	    	  
    	    	// Starts on the restricted icon because private groups were already skipped;
    	    	// public groups switch to the open padlock.
    	    	String nombreIcono2 = ICONO_FA.NO_DEBE_HACER;
        		String textoAyuda = "Grupo Restringido";
            	if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.PUBLICO) ==0 ){
            		textoAyuda = "Grupo Público";
            		nombreIcono2 = ICONO_FA.CANDADO_ABIERTO;
            	}else if(grupo.getTipoGrupo().getDescripcion().compareTo(TIPO_GRUPOS.RESTRINGIDO) ==0 ){
            		textoAyuda = "Grupo Restringido";
            		nombreIcono2 = ICONO_FA.NO_DEBE_HACER;
            	}
            	
            	html += "<td >" + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("", ICONO_FA.HERR_GRUPOS, nombreIcono2, "red", "",textoAyuda) + " <a href=\"" + 
		              paginaForward + "index.jsp?" +
		              parametros + "\""+
		              " title=\"" + escaparHTML(grupo.getNombre()) + "\">" + 
		              escaparHTML(ManejoString.reduceNombre(grupo.getNombre(), 55)) + "</a></td>\n\t\t";
			      
    			
      	        html += "               <td ><div align=\"center\">";
      	        if( grupo.getIntercom() ) {
      	          aulaOComisionGrupo = participante.getAula();
      	        html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.AULA, "blue", "Alcance", aulaOComisionGrupo.getNombre());
      	        } else {
      	          aulaOComisionGrupo = controlGrupo.getComisionDelGrupo(grupo.getId());
      	        html +=  UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.COMISIONES, "blue", "Alcance", aulaOComisionGrupo.getNombre());
      	        }
      	        
      	        html += "               </div></td>";
      	        
      	        // Rows built here show No posee in place of a member count.
      	        html += "                <td ><div align=\"center\">No posee</div></td>\n\t\t";
    	        
    		    cupos = grupo.getMaxCantIntegr().toString();
    		    if(grupo.getMaxCantIntegr() == CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION ) cupos = "Sin l&iacute;mite";
    		    html += "               <td ><div align=\"center\">" + cupos + "</div></td>\n\t\t";
    	        
    	        // The action cell follows the populated-row rules without the membership checks.
    	        // Multigroup groups need COMUN and an open window; others also need
    	        // estaPersonaPoseeGrupos to be false. Integration requests are not offered in
    	        // these rows.
    	        if(estaPersonaPuedeIntegrarseAOtroGrupo) {
    	        
        	        if(grupo.getMultiGrupos()){
	            		if(tipoAutoinscripcion.compareTo(TIPO_AUTOINSCRIPCION.COMUN) ==0){
	            			
		            			if(fechaIgualALaActual(grupo.getFechaInicio()) ||fechaIgualALaActual(grupo.getFechaFin()) ||
						          (grupo.getFechaFin().after(utils.Utils.hoySqlDate()) && 
						           	  grupo.getFechaInicio().before(utils.Utils.hoySqlDate())) ){
	    	            				// Equality with the maximum reports the enrolment as
	    	            				// complete; otherwise the enrolment link shows the window
	    	            				// dates.
	    	            				if(grupo.getParticipanteComisiones().size() == grupo.getMaxCantIntegr() ){
										html += "                <td  ><div align=\"center\">Inscripci&oacute;n completada.</div></td>\n\t\t";
										} else{
											html += "                <td ><div align=\"center\"><a href=\"" +
										pagina.getPathPaginas() + "grupo_autoinscripcion_comun.jsp?" + 
										parametros + "\">Inscr&iacute;base al grupo (" +
										utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
										utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</a></div></td>\n\t\t";
										}
											
		            		     }else{
		            				html += "                <td ><div align=\"center\">Per&iacute;odo caduco (" +
			            			utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
			            			utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</div></td>\n\t\t";
			            			
		            		}				
	            		}else{
      	        			html += "                <td ><div align=\"center\">El grupo no permite autoinsc. com&uacute;n</div></td>\n\t\t";
      	        		}
	            		
    	        	}else{
    	        		
    	        		if(tipoAutoinscripcion.compareTo(TIPO_AUTOINSCRIPCION.COMUN) ==0){
    	        			if(!estaPersonaPoseeGrupos){
		            			if(fechaIgualALaActual(grupo.getFechaInicio()) ||fechaIgualALaActual(grupo.getFechaFin()) ||
				          (grupo.getFechaFin().after(utils.Utils.hoySqlDate()) && 
				           	  grupo.getFechaInicio().before(utils.Utils.hoySqlDate())) ){
    	            				if(grupo.getParticipanteComisiones().size() == grupo.getMaxCantIntegr() ){
								html += "                <td  ><div align=\"center\">Inscripci&oacute;n completada.</div></td>\n\t\t";
								} else{
									html += "                <td ><div align=\"center\"><a href=\"" +
								pagina.getPathPaginas() + "grupo_autoinscripcion_comun.jsp?" + 
								parametros + "\">Inscr&iacute;base al grupo (" +
								utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
								utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</a></div></td>\n\t\t";
								}
								
		            		}else{
		            			html += "                <td ><div align=\"center\">Per&iacute;odo caduco (" +
		            					utils.Utils.getStrSqlDate(grupo.getFechaInicio()) + " al " +
		            					utils.Utils.getStrSqlDate(grupo.getFechaFin()) + ").</div></td>\n\t\t";
		            		}
    	        		
    	        		}else{
    	        			html += "                <td ><div align=\"center\">Usted no puede integrar este grupo.</div></td>\n\t\t";
    	        		}
    	        		
    	        	}
            		
    	        }
		    } 
		}
      html += "             </tr>\n\t\t";
      // Restores the base query string so the next group's id replaces this one.
      parametros = parametrosViejo;
    }
      
      
      return html;
  }
  /**
   * Returns true at the first group that has self-enrolment other than NO_POSEE, room left, an
   * open enrolment window and no role for the viewer. A failing role lookup is printed and treated
   * as no role, so it can still produce true. Example: one group with a maximum of 5, 3 members, a
   * window open today and a non-member viewer gives true. A null or empty vector gives false at
   * once.
   */
  private boolean mostrarAutoinscripcion(Vector grupos) {
	  if(grupos == null || grupos.isEmpty()) return false;
	  boolean resultadoAutoinsc = false;
	  Grupo grupo = null;
	  String rolPersona = "";
	  ControlGrupo controlGrupo = new ControlGrupo(persistencia);
	  TipoUsuario tipoUsuario = null;
	  int cantidadParticipantes;
	  Timestamp inicioDelPeriodo;
	  Timestamp finDelPeriodo;
	  Iterator iter = grupos.iterator();
	  while(iter.hasNext()){
		  grupo = (Grupo) iter.next();
		  if(grupo.getAutoinscripcion().compareTo(TIPO_AUTOINSCRIPCION.NO_POSEE)!=0){
			cantidadParticipantes = grupo.getParticipanteComisiones().size();
			finDelPeriodo = grupo.getFechaFin();
			inicioDelPeriodo = grupo.getFechaInicio();
			if(cantidadParticipantes < grupo.getMaxCantIntegr()){
				
				if(fechaIgualALaActual(inicioDelPeriodo) ||fechaIgualALaActual(finDelPeriodo) ||
						(finDelPeriodo.after(Utils.hoySqlDate()) && inicioDelPeriodo.before(Utils.hoySqlDate()))){
					
					tipoUsuario = null;
					try {
						tipoUsuario = controlGrupo.getRolDeLaPersonaEnElGrupo(grupo.getId(), pagina.getIdPersona());
					} catch (Exception e) {
						e.printStackTrace();
					}
			    	
			    	if(tipoUsuario == null) rolPersona = "Sin grupo";
			        else rolPersona = tipoUsuario.getNombre();
			        
			        if(rolPersona.compareTo("Sin grupo") == 0) {
			        	return true;
			        }
				}
				
			}
		  
		  }
	  } 
	  // Reached only when no group qualified, returning false.
	  return resultadoAutoinsc;  
  }
  
  /**
   * Escapes the five HTML-significant characters so group and person names are safe inside text
   * and inside double- or single-quoted attributes. Example: a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;. A null input returns null.
   */
  private String escaparHTML(String texto) {
	  if (texto == null) return null;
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
  
  // Compara solo la parte de la fecha (primeros 11 caracteres del formato local)
  private boolean fechaIgualALaActual(Timestamp fecha){
  
	  // Date.toLocaleString lays the text out by the JVM default locale, so which characters the
	  // 11-character prefix covers depends on that locale; both sides use the same format. A null
	  // fecha throws NullPointerException, and a string shorter than 11 characters makes substring
	  // throw.
	  String fec = fecha.toLocaleString().substring(0,11);
	  String hoy = utils.Utils.hoySqlDate().toLocaleString().substring(0,11);
	  
	  if( fec.compareTo(hoy) == 0) return true;
	  else return false;  
  }
}
