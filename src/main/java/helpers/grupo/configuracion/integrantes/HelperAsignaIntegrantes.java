/*
 * Builds the HTML and embedded JavaScript for a screen that shows a group's current members, lets
 * the user remove them or pick a leader, and lists other students who could be added.
 * getHTMLIntegrantesDelGrupo renders the member table through getHTMLTablaIntegrantesDelGrupo,
 * which also fills htmlRadioSinLider as a side effect, so that field is only meaningful after the
 * table body is built. getHTMLTablas draws candidates from the whole aula for intercommission
 * groups and from the group's commission otherwise. It reads grupoActual, which therefore must be
 * assigned first. Every action submits the shared form to a confirma_operacion.jsp page with a
 * query string built by getHTMLReferencia.
 */
package helpers.grupo.configuracion.integrantes;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaGrupo;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.ESTADO_GRUPOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Grupo;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;

import server.aula.ControlAula;
import server.grupo.ControlGrupo;
import server.grupo.ControlParticipanteGrupo;

import utils.ManejoString;
import utils.TagsHTML;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Relies on the inherited pagina for paths, request parameters and session, and on the inherited
 * persistencia to build the control objects that query groups, participants and aulas.
 */
public class HelperAsignaIntegrantes extends Helper {

	/**
	 * Created when the helper is constructed, from the inherited persistencia, and used only to
	 * look up the commission a group belongs to.
	 */
	protected ControlGrupo controlGrupo = new ControlGrupo(persistencia);
	protected boolean intercomision = false;
	
	/**
	 * Supplies the commission, the current member count and the maximum size that getHTMLTablas
	 * uses for the add button; it starts null and has to be set before that method runs.
	 */
	protected Grupo grupoActual = null;
	
	// Guarda el código HTML para mostrarle la opcion de dejar al grupo sin lider.
	private String htmlRadioSinLider = "";

	
	
	
public HelperAsignaIntegrantes(Pagina pagina) {
		super(pagina);
	}


/**
 * Wraps the current member list in a fieldset: with members it emits a table script with an
 * Eliminar button plus the table and the no-leader radio, and without members it emits an info
 * alert instead.
 */
public String getHTMLIntegrantesDelGrupo(Grupo grupo) throws Exception{
	String html = "";

	html +="		<fieldset>";
	html +="		<legend>Integrantes del Grupo: "+grupo.getNombre()+"</legend>\n";

	if ( grupo.getParticipanteComisiones()!=null && !grupo.getParticipanteComisiones().isEmpty()){ // Si tiene integrantes	
		String nombreAulaOComision = null;
		// The same label is used both for the script's column list and for the fourth header cell,
		// so the two stay aligned.
		if (grupo.getIntercom()==true)
			nombreAulaOComision = "Aula";
		else
			nombreAulaOComision = "Comisi&oacute;n";
		// The header produced by getHTMLEncabezadoIntegrantesDelGrupo adds a leading IdObj column
		// that is not in this list.
		String [] columnas = {"Apellido y Nombre","L\u00edder",nombreAulaOComision} ;

		String gr = "";
		// Pages other than PaginaGrupo post to the prefixed page, e.g. the path followed by
		// grupo_confirma_operacion.jsp instead of confirma_operacion.jsp.
		if(!(pagina instanceof PaginaGrupo))
			gr="grupo_";
		
		// Client script for the Eliminar button: with no rows selected it only alerts. Otherwise,
		// after confirmation, it takes the idObj value of each selected row, appends one hidden
		// input per id to the form, points the form at the confirmation page and submits.
		// Selecting ids 5 and 9 posts two hidden fields that share the same name.
		String accionJS = "          var count = table.rows( { selected: true } ).count();\n"+
						  "           if(count==0){\n"+
						  "             alert('Debe seleccionar uno o mas registros para eliminar integrantes');\n"+
						  "           }else{\n"+
						  "             if(confirm('\u00bfEsta seguro que desea eliminar los integrantes seleccionados?')){\n" +
	  					  "             \tvar data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"+
	  					  "             \tvar i=0;\n"+
						  "             \tvar pag='"+pagina.getPathPaginas()+gr+"confirma_operacion.jsp?"+getHTMLReferencia(ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_SACAR)+"';\n"+
	  					  "             \tfor(i=0;i<data.length;i++){\n" +
	  					  " \t         \t    $('#"+TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+"')"+
	  					  ".append(\"<input type='hidden' name='"+PARAMETROS_PAGINAS.CHECKBOX_SACAR_INTEGRANTES_DEL_GRUPO+"' id='"+PARAMETROS_PAGINAS.CHECKBOX_SACAR_INTEGRANTES_DEL_GRUPO+"' value='\"+data[i]+\"'/>\"); " +
	  					  "             \t}\n"+
	  					  "\t\t\t \tdocument."+TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+".action=pag;"+
	  					  "\t\t\t \tdocument."+TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+".submit();"+
	  					  "           \t }\n"+
  					  "           }\n";
		
		
		// The first argument must equal the id of the table emitted just below, or the script
		// would not attach to it.
		html += jQueryUIPluginsTablas.getHTMLScriptTabla("integrantesDelGrupo",
												  		 true, true, true, 
												   		 columnas, 2, "", 
												   		 true, true, false, pagina.getPathRaiz(), 
												   		 true, true, true, true, true, false, false, "", 
												   		 false, "", true, 
												   		 jQueryUIPluginsTablas.nuevoBoton("Eliminar", accionJS)) ;
		
		
		html+="		    <table id=\"integrantesDelGrupo\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' >\n";  
		// The body must be built before htmlRadioSinLider is appended, because building it is what
		// fills that field.
		html+=getHTMLEncabezadoIntegrantesDelGrupo(nombreAulaOComision);
		html+=	getHTMLTablaIntegrantesDelGrupo(grupo);
		html+="		    </table>\n";
		html+=htmlRadioSinLider;
		html+="<div>\n";
	}else{
		html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Este grupo no posee integrantes."); 
	}
	html +="		</fieldset><br/>";
	return html;
}

public String getHTMLRecuadro(Grupo grupoActual) {

	return "";
}

/**
 * Four header cells; the first holds the participant id that the client script reads as idObj.
 */
private String getHTMLEncabezadoIntegrantesDelGrupo(String tipoAula) {
	String html = "";
	html+="		    <thead>\n";
	html+="		      <tr>\n";
	html+="			<th >IdObj</th>\n";
	html+="			<th >Apellido y Nombre</th>\n";
	html+="			<th >L&iacute;der</th>\n";
	html+="			<th >"+tipoAula+"</th>\n";
	html+="		      </tr>\n";
	html+="		    </thead>\n";
	return html;
}


/**
 * Emits one row per member returned by ControlParticipanteGrupo, each with the participant id,
 * name, a leader radio and the aula or commission name. It then adds a "Sin líder" radio with
 * value -1 to htmlRadioSinLider.
 */
private String getHTMLTablaIntegrantesDelGrupo(Grupo grupo) throws Exception {
	String html = "";
	html+="		    <tbody>\n";
	String nombreAulaOComision = null;
	
	String gr = "";
	if(!(pagina instanceof PaginaGrupo))
		gr="grupo_";
	if (grupo.getParticipanteComisiones()!=null && !grupo.getParticipanteComisiones().isEmpty()){ 
		ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia); 
		Vector partic = controlParticipanteGrupo.getIntegrantesDelGrupo(grupo.getId());
		Vector vectorParticipantes = controlParticipanteGrupo.getPersonaRolGrupo(grupo.getId(),TIPO_USUARIOS.LIDER);
		ParticipanteComision participantecomisionLider = null;
		if (vectorParticipantes!=null && !vectorParticipantes.isEmpty()){
			participantecomisionLider = (ParticipanteComision) vectorParticipantes.firstElement();
		}
		
		boolean hayLiderAsignado = false;
		String checkedLider = "";
		for (Iterator iter = partic.iterator(); iter.hasNext();) {
			ParticipanteComision participanteComision = (ParticipanteComision) iter.next();
			Participante participante = participanteComision.getParticipante();
			// Resolved once from the first member and reused for every row: for intercommission
			// groups that is the first member's aula name, otherwise the group's commission name.
			if(nombreAulaOComision==null){
				if (grupo.getIntercom()==true){
					nombreAulaOComision = participante.getAula().getNombre() ;
				}else{
					nombreAulaOComision = controlGrupo.getComisionDelGrupo(grupo.getId()).getNombre();
				}
			}
			html+="		      <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";
			// This first cell is the value the Eliminar script collects through pluck('idObj').
			html+="			<td >"+participante.getId()+"</td>\n";			
			int cantIntegrantes = 0;
			if ( grupo.getParticipanteComisiones()!=null && !grupo.getParticipanteComisiones().isEmpty()){ // Si tiene integrantes
				cantIntegrantes = grupo.getParticipanteComisiones().size();
			}

			html+="			<td >"+participante.getPersona().getNombreYApellido() +" </td>\n";
			boolean comparacionLider = participanteComision.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER)==0;
			// Only the first member whose user type is LIDER gets a checked radio; if two members
			// are marked as leader, the second one's radio stays unchecked because
			// hayLiderAsignado is already true.
			if (!hayLiderAsignado){ // si no hubo un lider cargado...
				if ( participanteComision.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.LIDER)==0){ // desde cargado desde la BD...
					checkedLider = "checked";
					hayLiderAsignado = true;
				}
					
			}
			// All radios share one name, so choosing one posts that participant id as the new
			// leader through the CAMBIANDO_LIDER action.
			html += "			<td ><input name=\"" + PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO + "\" type=\"radio\" ";
			html += checkedLider;							
			html += " onClick=\"realizaSubmit('"+ pagina.getPathPaginas() + gr + "confirma_operacion.jsp?"+ 
					getHTMLReferencia(ACCIONES_A_REALIZAR.CAMBIANDO_LIDER) 
					+"',this.form)\"" ;
			html+=" value=\""  + participante.getId() +"\"> </td>\n";
			// Reset after each row so the checked attribute applies only to the leader's row.
			checkedLider = "";
			html+="			<td >"+nombreAulaOComision+"</td>\n";
			html+="		      </tr>\n";		 
		}
		html+="		    </tbody>\n";
		
		// With a leader checked, "Sin líder" is unchecked and clicking it submits the leader
		// change with value -1. Without a leader it is emitted pre-selected and carries no click
		// action.
		if (hayLiderAsignado){
			htmlRadioSinLider += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO,
					 									 "",
					 									 "-1",
					 									 "", 
					 									 "", 
					 									 "realizaSubmit('" + 
					 									 pagina.getPathPaginas() + gr + "confirma_operacion.jsp?"+ 
					 									 getHTMLReferencia(ACCIONES_A_REALIZAR.CAMBIANDO_LIDER)+ "',this.form)", 
					 									 "", 
					 									 false,
					 									 false,
					 									 "",
					 									 false,
					 									"Sin l&iacute;der"
											  );
		}else{  // Sin lider asignado: la opcion "Sin lider" queda marcada
			htmlRadioSinLider += TagsHTML.inputRadio(PARAMETROS_PAGINAS.RADIO_LIDER_GRUPO,
					 									 "",
					 									 "-1",
					 									 "", 
					 									 "", 
					 									 "", 
					 									 "", 
					 									 true,
					 									 false,
					 									 "",
					 									 false,
					 									"Sin l&iacute;der"
											  );
		}
	}
	return html;
}

/**
 * Lists students who could join the group, each with a selectable row. It chooses the source by
 * the group's intercom flag: candidates from the current page's aula, or from grupoActual's
 * commission. An info alert replaces the table when there are none.
 */
public String getHTMLTablas(Grupo grupo) throws Exception {

	String html = "";
	String aulaOComision = "de la Comisi&oacute;n";
	if (grupo.getIntercom()==true){
		aulaOComision = "del Aula";
	}
	
	html+="		<fieldset>\n";
	html+="		  <legend>Otros "+ pagina.nomenclaturaOTipoUsuario("Alumnos", TIPO_USUARIOS.ALUMNO, true, true, null) +" "+aulaOComision+" que pueden integrar el grupo corriente</legend>\n";
	Vector integrantesNoPerteAlGrupo;
	ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
	if (grupo.getIntercom()){ // se muestran los participantes del aula que estan disponibles para el grupo a crear.
		integrantesNoPerteAlGrupo = controlParticipanteGrupo.getParticipantesDelAulaPosiblesAIntegrarEnElGrupoIntercomision(pagina.getIdAula(), grupo);
	}else{
		integrantesNoPerteAlGrupo = controlParticipanteGrupo.getParticipantesDeLaComisionPosiblesAIntegrarEnElGrupoComision(controlGrupo.getComisionDelGrupo(grupoActual.getId()).getId(), grupo);
	}
	
	if (integrantesNoPerteAlGrupo!=null && !integrantesNoPerteAlGrupo.isEmpty()){

		String gr = "";
		if(!(pagina instanceof PaginaGrupo))
			gr="grupo_";
		
		// Colour key for the group-state colours applied per group name in
		// getHTMLContenidoIntegrantesDelAulaOComisionPeroNoDelGrupo.
		String estadosGrupos = "Estado de Grupos: <font color=\"#FF0000\">Eliminado</font> &nbsp;"+
				                "<font color=\"#330000\">Finalizado</font> &nbsp;"+
				                "<font color=\"#000099\">Borrador</font> &nbsp;"+
				                "<font color=\"#009900\">Funcionamiento</font> &nbsp;";
		
		html+="&nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;&nbsp; &nbsp;"+estadosGrupos;
		html+="		     <br>\n";		
		
		String htmlJSAgregar = "          var count = table.rows( { selected: true } ).count();\n";
		// When true, the script gets a capacity check. Note that cupoMax comes from grupo and
		// cupoAct from grupoActual. With a maximum of 5, 3 current members and 3 rows selected,
		// 3+3 > 5 triggers the alert and nothing is submitted.
		boolean control = false;
		int cantIntegrantes = 0;
		if ( grupoActual.getParticipanteComisiones()!=null && !grupoActual.getParticipanteComisiones().isEmpty()){ // Si tiene integrantes
			cantIntegrantes = grupoActual.getParticipanteComisiones().size();
		}
		
		// 999 indica un grupo sin limite de integrantes
		if (grupoActual.getMaxCantIntegr().intValue()!=CONSTANTES_ENTERAS.CANTIDAD_SIN_LIMITE_INTEGRANTES_CONFIGURACION){
			control = true;
			htmlJSAgregar+="		   var cupoMax="+grupo.getMaxCantIntegr().intValue()+";\n";
			htmlJSAgregar+="		   var cupoAct="+cantIntegrantes+";\n";
		}
		
		// The branches are chained as if / else if / else, so the script parses whether or not the
		// capacity branch is inserted.
		htmlJSAgregar += "           if(count==0){\n"+
						 "             alert('Debe seleccionar uno o mas registros para agregar integrantes');\n";
		
		if(control)
			htmlJSAgregar += "           }else if(cupoAct+count>cupoMax){\n" +
						     "             alert('La cantidad de alumnos seleccionados sobrepasa el limite maximo.');\n";
		
		htmlJSAgregar += "           }else{\n"+
						 "             if(confirm('\u00bfEsta seguro que desea agregar los integrantes seleccionados?')){\n" +
  					 	 "             \tvar data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n" +
  					 	 "             \tvar i=0;\n"+
  					 	 "             \tvar pag='"+pagina.getPathPaginas()+gr+"confirma_operacion.jsp?"+getHTMLReferencia(ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_AGREGAR)+"';\n"+
  					 	 "             \tfor(i=0;i<data.length;i++){\n" +
  					 	 " \t         \t    $('#"+TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+"')"+
	  					 ".append(\"<input type='hidden' name='"+PARAMETROS_PAGINAS.CHECKBOX_AGREGAR_INTEGRANTES_DEL_GRUPO+"' id='"+PARAMETROS_PAGINAS.CHECKBOX_AGREGAR_INTEGRANTES_DEL_GRUPO+"' value='\"+data[i]+\"'/>\"); " + 
  					 	 "             \t}\n"+
  					 	 "\t\t\t \tdocument."+TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+".action=pag;"+
  					 	 "\t\t\t \tdocument."+TIPO_DE_FORMULARIO.ASIGNA_INTEGRANTES_RECURSO_GRUPO+".submit();"+
  					 	 "           \t }\n"+
  					     "           }\n";
		
		// As in the member table, getHTMLTitulos adds a leading idObj header that is not listed
		// here.
		String [] columnas = {"Apellido y Nombre","Inscripto en grupo(s)","Comisi&oacute;n"} ;
		
		
		html += jQueryUIPluginsTablas.getHTMLScriptTabla("integrantesDisponibles",
												   		 true, true, true, 
												   		 columnas, 2, "", 
												   		 true, true, false, pagina.getPathRaiz(), 
												   		 true, true, true, true, true, false, false, "", 
												   		 false, "", true, 
												   		jQueryUIPluginsTablas.nuevoBoton("Agregar integrantes", htmlJSAgregar)) ;
		
		// The id matches the one passed to getHTMLScriptTabla above.
		html+="		  <table id=\"integrantesDisponibles\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' >\n"; 
		html+=getHTMLTitulos();
		html+=getHTMLContenidoIntegrantesDelAulaOComisionPeroNoDelGrupo(grupo, integrantesNoPerteAlGrupo);
		html+="		  </table>\n";
		html+="<div>\n";
		html+="</div>\n";

		html+="		     <br>\n";		
		
	}else{
		html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","No hay "+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null)+" disponibles que cumplan estas caracteristicas para asignar al grupo.</strong>");
	}
	html+="		</fieldset>\n";
	html+="		<br>\n";
	return html;
}

/**
 * The first header cell holds the participant id that the add script collects as idObj.
 */
private String getHTMLTitulos(){
	String html = "";
	html+="		      <thead>\n";
	html+="			<tr>\n";
	html+="			  <th >idObj</th>\n";
	html+="			  <th >Apellido y Nombre</th>\n";
	html+="			  <th >Inscripto en grupo(s)</th>\n";
	html+="			  <th >Comisi&oacute;n</th>\n";
	html+="			</tr>\n";
	html+="		      </thead>\n";
	return html;
}

/**
 * Emits one row per candidate Participante, holding the id, name, the groups the participant
 * already belongs to and the commissions the participant's person has in the current aula. This
 * takes one group lookup and one commission lookup per row.
 */
protected String getHTMLContenidoIntegrantesDelAulaOComisionPeroNoDelGrupo(Grupo grupo, Vector integrantesNoPerteAlGrupo) throws Exception {
	String html = "";
	html+="			  <tbody>\n";
	
	Vector gruposParticipante = null;
	ControlParticipanteGrupo controlParticipanteGrupo = new ControlParticipanteGrupo(persistencia);
	
	for (Iterator iter = integrantesNoPerteAlGrupo.iterator(); iter.hasNext();) {
		Participante participante = (Participante) iter.next();
				
		html+="			    <tr class=\""+ESTILOS_CSS.FILA_TABLA_DEFECTO+"\">\n";

		html+="				<td >"+participante.getId()+"</td>\n";
		
		int cantIntegrantes = 0;
		if ( grupo.getParticipanteComisiones()!=null && !grupo.getParticipanteComisiones().isEmpty()){ // Si tiene integrantes
			cantIntegrantes = grupo.getParticipanteComisiones().size();
		}

		html+="				<td >"+participante.getPersona().getNombreYApellido() +"</td>\n";
		
		//Alumno tiene grupo????
		String nombreDeLosgrupos = "";
		// The result must not be null, since isEmpty is called on it right away.
		gruposParticipante = controlParticipanteGrupo.getGruposDelParticipante(participante.getId());
		
		//nombre corto de los grupos, coloreado segun su estado, si tiene.
		if(!gruposParticipante.isEmpty()){
			String color = "";
			String nombreCorr = "";
			for (Iterator iterator = gruposParticipante.iterator(); iterator.hasNext();) {
							
				Grupo grpCorr = (Grupo) iterator.next();
				// Each group name is shortened with reduceNombre and a limit of 12 before
				// colouring.
				nombreCorr = ManejoString.reduceNombre(grpCorr.getNombre(), 12);
				// The colour is chosen by the state description. Eliminado, finalizado and
				// borrador get their own colours, and any other state falls through to green,
				// which the legend labels Funcionamiento.
				if(grpCorr.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.ELIMINADO)==0){
					nombreCorr = "<font color=\"#FF0000\">"+nombreCorr+"</font>"+", ";
				}else if(grpCorr.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.FINALIZADO)==0){
					nombreCorr = "<font color=\"#330000\">"+nombreCorr+"</font>"+", ";
				}else if(grpCorr.getEstadoGrupo().getDescripcion().compareTo(ESTADO_GRUPOS.BORRADOR)==0){
					nombreCorr = "<font color=\"#000099\">"+nombreCorr+"</font>"+", ";
				}else{
					nombreCorr = "<font color=\"#009900\">"+nombreCorr+"</font>"+", ";
				}
				// Every name carries a trailing ", ", so the cell always ends with a comma.
				nombreDeLosgrupos+=nombreCorr;
			}
		}
		
		if(gruposParticipante.isEmpty()){
			html+="				<td>No posee grupo</td>\n";
		}else{
			if(nombreDeLosgrupos.compareTo("")==0)
				nombreDeLosgrupos = "No posee grupo";
			html+="				<td >"+nombreDeLosgrupos+"</td>\n";
		}

		ControlAula controlAula = new ControlAula(persistencia);
		
		// The commissions are those of the participant's person within the page's aula, listed as
		// names that each end in ", ".
		Vector comisiones = controlAula.getComisionesPersona(pagina.getIdAula(), participante.getPersona().getId());
		String strComi = "";
		for (Iterator iterator = comisiones.iterator(); iterator.hasNext();) {
			Comision element = (Comision) iterator.next();
			strComi+=element.getNombre()+", ";
		}

		html+="				<td >"+strComi+"</td>\n";	
		
		html+="			    </tr>\n";
	}
	
	html+="			  </tbody>\n";
	return html;

}



/**
 * Builds the Volver button. PaginaGrupo returns to modificar.jsp; other pages return to grupo.jsp,
 * or grupo_borradores.jsp when the session's ESTADO_GRUPOS attribute equals BORRADOR. That session
 * attribute must be present for non-PaginaGrupo pages because compareTo is called on it.
 */
protected String getHTMLBotones() {
	String html = "";

	String paginaForward = "";
	if(pagina instanceof PaginaGrupo){
		paginaForward = pagina.getPathPaginas()+"modificar.jsp?";
	}else{
		String estado = (String) pagina.getSession().getAttribute(PARAMETROS_PAGINAS.ESTADO_GRUPOS);
		String donde = "";
		if(estado.compareTo(ESTADO_GRUPOS.BORRADOR)==0){
			donde = "_borradores";
		}
		paginaForward = pagina.getPathPaginas()+"grupo"+donde+".jsp?";
	}
	html+="		<div id=\"botonesNJ\" align=\"center\">\n";
	html+="		<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\""; 
	html+=" onClick=\"realizaSubmit('"+ paginaForward + 
			getHTMLReferencia(ACCIONES_A_REALIZAR.ASIGNA_INTEGRANTES_SACAR) +"',this.form)\"";
	html+=" value=\""  + ACCIONES_A_REALIZAR.VOLVER + "\""+" />\n";
	html+="			</div>\n";
	return html;
}

/**
 * Builds the query string shared by every action. It starts with a millisecond timestamp under
 * REFRESH, so each generated URL differs, followed by the action name. The two optional request
 * parameters are carried forward URL-encoded when present, giving e.g.
 * REFRESH=<millis>&Accion=<action>&<DONDE_VOLVER>=<value>.
 */
protected String getHTMLReferencia(String accion){
	String html = "";
	html ="REFRESH="+ new Long(new Date().getTime());
	html +="&"+"Accion"+"="+accion;
	
	if (pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN)!= null)
		html+="&"+PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN+"="+codificaParametro(pagina.getParameter(PARAMETROS_PAGINAS.ID_GRUPO_ASIGNA_INTEGRANTES_DESDE_IMAGEN));
	
	String  dondeVolver = pagina.getParameter(PARAMETROS_PAGINAS.DONDE_VOLVER);
	if (dondeVolver != null)
		html +="&"+PARAMETROS_PAGINAS.DONDE_VOLVER+"="+codificaParametro(dondeVolver);

	return html; 
}

/**
 * UTF-8 is a charset every Java platform must support, so the empty-string fallback is not
 * expected to run.
 */
private String codificaParametro(String valor) {
	try {
		return URLEncoder.encode(valor, "UTF-8");
	} catch (UnsupportedEncodingException e) {
		return "";
	}
}

}
