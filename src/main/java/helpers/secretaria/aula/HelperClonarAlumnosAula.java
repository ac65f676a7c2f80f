/*
 * Builds the HTML for a two-step flow that copies students from another classroom into the current
 * one. getFormularioSeleccionAula lists the user's classrooms, and its Continuar button asks,
 * through the ajax page, for the ConfigurarComisiones action. clonarAlumnosVerificarComisiones
 * handles that action by checking the chosen classroom against the same list and rendering a table
 * of its students, each with a destination select. That table also stores the listed person ids in
 * the session under "IdsPersonasAlumnos". The GuardarComisiones action reads those ids back,
 * collects one destination per id from the request and hands both lists to the controller, so
 * configuration must run before saving in the same session.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_USUARIOS;

import helpers.Helper;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Participante;

import server.aula.ControlAula;
import server.secretaria.aula.ControlClonarAlumnosAula;
import server.secretaria.aula.ControlCrearAula1;

import utils.TagsHTML;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;
import utils.js.jQueryUIPluginsTablas;

public class HelperClonarAlumnosAula extends Helper{
		
  /**
   * Only the Pagina constructor builds this controller; after the no-arg constructor it stays
   * null, so the public methods depend on the Pagina constructor.
   */
  ControlClonarAlumnosAula ctrlClonarAlumnosAula=null; 
   
  public HelperClonarAlumnosAula() {
     super();
  }
  
   public HelperClonarAlumnosAula(Pagina pagina) {
     super(pagina);
     // The controller is built over the inherited persistencia field, after super(pagina) has run.
     ctrlClonarAlumnosAula=new ControlClonarAlumnosAula(persistencia); 
  }
   
   
  /**
   * Builds the step-one form. It has a classroom select, a Volver button and a Continuar button
   * that posts through the ajax URL with 'paso1'. The results of the next step load into the empty
   * div added at the end.
   */
  public String getFormularioSeleccionAula () throws Exception {
	  String html = "";
	  try {
		  String titAlumnos = pagina.nomenclaturaOTipoUsuario("alumnos",TIPO_USUARIOS.ALUMNO,true,true,null);
		  html +=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione el aula desde la cual desea traer "+titAlumnos+" a esta aula.");
		  // The ajaxAccion value ConfigurarComisiones is the exact string
		  // clonarAlumnosVerificarComisiones compares against.
		  String paginaAjax=pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
		  "ajaxInvocadoPor"+"=SecretariaAula&"+
		  "ajaxSubseccion"+"=ClonarAlumnos&"+
		  "ajaxAccion"   +"=ConfigurarComisiones" ;
		  
		  html +=  "<form action=\"\" method=\"post\" name=\"seleccionAlumnosClonar\" id=\"seleccionAlumnosClonar\" >\n";
		  html += "       <fieldset>\n";
		  html += "     <legend>Datos</legend>\n";
		  
		  // On DOM ready, the select with this id is turned into a jQuery UI combobox, so the id
		  // here must match the select's id below.
		  html +="<script>\n";		 
		  html +="$(function() {\n";		 	
		  html +="			$( \"#"+PARAMETROS_PAGINAS.ID_AULA_CLONAR_ALUMNOS+"\" ).combobox();\n";		 
		  html +="});\n";		 		 
		  html +="</script>\n";	
	      
		  // This call and its arguments are the same ones esAulaDelUsuario uses, so the later
		  // check accepts exactly the classrooms offered here.
		  Vector aulas=ctrlClonarAlumnosAula.obtenerAulasDelUsuario(pagina.getIdPersona(),pagina.getIdAula(),pagina.isHistorial());
		  
		  String htmlSelect="";
		  htmlSelect+="       <select name=\""+PARAMETROS_PAGINAS.ID_AULA_CLONAR_ALUMNOS+"_\" id=\""+PARAMETROS_PAGINAS.ID_AULA_CLONAR_ALUMNOS+"\" style=\"width:700px\" >\n";		 
		  // The blank first option carries value 0. If it is submitted, step two parses it as id
		  // 0, which passes only if a listed Curso has that id.
		  htmlSelect+="        <option value=\"0\"></option>\n";
		  for (int i = 0; i < aulas.size(); i++) {
	          Curso curso=(Curso) aulas.elementAt(i);
	          // Each label joins the course name and its state description; for example, name
	          // "Algebra" with state "Abierta" gives "Algebra - (Abierta)".
	          htmlSelect+=UtilsGenerarHtml.genererarHtmlOpcionSelect(
	          curso.getId().toString(), 
	          curso.getNombre()+ " - ("
	          +curso.getEstadoAula().getDescripcion()+")",
	          false
	          );
		  }
		  htmlSelect+="       </select>\n";
		  html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(
				  false,
				  "", 
				  "Seleccione el aula desde la que desea obtener el listado de alumnos", 
				  "Seleccione el aula", 
				  PARAMETROS_PAGINAS.ID_AULA_CLONAR_ALUMNOS, 
				  htmlSelect, 
				  false, 
				  false,
				  ""
		  );

		  html+=TagsHTML.inputHidden("Accion", "", "Guardar");
		  // Volver submits to administracion.jsp with a fresh REFRESH value and Accion2 set to
		  // CANCELAR. Continuar leaves the request to the client-side
		  // clonarAlumnosVerificarComisiones flow.
		  html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
		  "<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" " +
		  			"value=\"Volver\" onclick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?" +
		  					getHTMLReferenciasParametros()+"&Accion2=" + ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\">",
		  "<input name=\"guardarConfiguracion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"datosAula\" value=\"Continuar\" onclick=\"clonarAlumnosSeleccionDatos(this.form,'"+paginaAjax+"','paso1')\" />"
		  );
		  html +="       </fieldset></form><br/>\n";
		  // This is a placeholder for the step-two response, which wraps its own content in a div
		  // with the same id.
		  html +="       <div id=\"configurarClonacionComisiones\"></div>\n";		  
		  
	  } catch(Exception ee) {
		  // Errors are passed to generarExcepcion; if that returns, whatever HTML was built so far
		  // is returned.
		  utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getFormularioSeleccionAula");
	  }
	  
	  return html;  
  }
  
  /**
   * The value is the current time in milliseconds, so each generated URL differs from the last.
   */
  protected String getHTMLReferenciasParametros(){
	  String html = 
	  "REFRESH" + "=" + new Long(new Date().getTime());  
      return html;
  }

/**
 * Dispatches on the ajax action string. Any value other than the two handled ones yields just the
 * empty wrapper div.
 */
public String clonarAlumnosVerificarComisiones(String clonandoAlumnos) throws Exception {
	String html = "";
	try {
			html +="       <div id=\"configurarClonacionComisiones\">\n";
			if (clonandoAlumnos.compareTo("ConfigurarComisiones")==0){
				String idAulaClonar=pagina.getParameter(PARAMETROS_PAGINAS.ID_AULA_CLONAR_ALUMNOS);
				// A missing or non-numeric parameter makes new Long throw NumberFormatException,
				// which the catch below handles.
				Long idAulaOrigen = new Long(idAulaClonar);
				// If the chosen id is not among the user's own classrooms, no table is built and
				// only the empty div is returned.
				if (esAulaDelUsuario(idAulaOrigen)) {
					html+= getHTMLConfiguracionComisiones(idAulaOrigen);
				}
			} else if (clonandoAlumnos.compareTo("GuardarComisiones")==0){
				// These ids are the list stored by getHTMLConfiguracionComisiones. If that step
				// never ran in this session, the value is null and the loop throws into the catch.
				Vector idsAlumnos=(Vector)pagina.getSession().getAttribute("IdsPersonasAlumnos");
				Vector comisiones = new Vector();
				// comisiones is built parallel to idsAlumnos, so index j in both refers to the
				// same person. An entry is "0" for No clonar, or null when the parameter is
				// absent.
				for (int j = 0; j < idsAlumnos.size(); j++) {
					Long idPers = (Long) idsAlumnos.elementAt(j);
					String nombSelect="destino_nuevaComision_"+idPers;
					String selectCom = pagina.getParameter(nombSelect);
					comisiones.add(selectCom);
				}
				html+=ctrlClonarAlumnosAula.clonarAlumnosAComisiones(idsAlumnos,comisiones, pagina.getIdAula(),pagina.getIdPersona());
				// The success alert replaces html, so it wraps everything built so far, including
				// the opening div, together with the controller's returned text.
				html=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("",html);
			}
		html +="       </div>\n";
	} catch(Exception ee){
		utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "clonarAlumnosVerificarComisiones");
	}
	return html;
}

/**
 * Ids are compared through toString, so equal Long values from different instances match; courses
 * with a null id are skipped.
 */
private boolean esAulaDelUsuario(Long idAula) throws Exception {
	Vector aulas=ctrlClonarAlumnosAula.obtenerAulasDelUsuario(pagina.getIdPersona(),pagina.getIdAula(),pagina.isHistorial());
	for (int i = 0; i < aulas.size(); i++) {
		Curso curso=(Curso) aulas.elementAt(i);
		if (curso.getId()!=null && curso.getId().toString().equals(idAula.toString())) {
			return true;
		}
	}
	return false;
}

/**
 * Builds the step-two form. It shows one row per student of the source classroom, with a
 * destination select per row, a bulk-change control and a Guardar button. As a side effect, it
 * stores the row ids in the session.
 */
private String getHTMLConfiguracionComisiones(Long idAulaClonar) throws Exception { 
	String html  = "";
	try {
		ControlAula controlAula = new ControlAula(persistencia);  
		ControlCrearAula1 controlCrearAula1=new ControlCrearAula1(persistencia);
		Curso aulaContenedora = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", idAulaClonar);
		Curso aulaNueva = (Curso)persistencia.getObjectoPorId("persistencia.dominio.Curso", pagina.getIdAula());
		Vector comisionesOrigen = controlAula.getComisionesDelAula(idAulaClonar);
		Vector comisionesDestino = controlAula.getComisionesDelAula(pagina.getIdAula());
		// One source commission hides the Origen column. One destination commission makes its
		// single option show the classroom name instead of a commission name.
		boolean comisionUnicaOrigen = (comisionesOrigen.size()==1);
		boolean comisionUnicaDestino = (comisionesDestino.size()==1);
		// This text fills the bulk-change label and switches to "el aula" when the destination has
		// a single commission.
		String tipoAula="la comisión";
		String opcionesComAulaNueva = "";
		// Each option shows the commission's student count, for example "Comisión: A, 3 Alumnos".
		// An empty destination list also takes this branch and produces no options here.
		if (!comisionUnicaDestino){
			for (int i = 0; i < comisionesDestino.size(); i++) {
				Comision comision = (Comision)comisionesDestino.elementAt(i); 
				String leyenda = cantidadAlumnosComision (comision.getId());
				opcionesComAulaNueva += "<option value=\""+comision.getId()+"\">Comisión: "+comision.getNombre()+", "+leyenda+" </option>\n";
			}
		} else {
			// The single commission sits at index 0.
			Comision com=(Comision)comisionesDestino.elementAt(0);
			String leyenda = cantidadAlumnosComision (com.getId());			
			opcionesComAulaNueva += "<option value=\""+com.getId()+"\">Aula: "+aulaNueva.getNombre()+", "+leyenda+"</option>\n";
			tipoAula="el aula";
		}
		// Value 0 means the student is not copied, and this option is always last in every
		// destination select.
		opcionesComAulaNueva += "<option value=\"0\">No clonar</option>\n";
		html += "<form action=\"\" method=\"post\" name=\"seleccionAlumnosClonarComisiones\" id=\"seleccionAlumnosClonarComisiones\" >\n";
		
		html += "<fieldset>";

		html += "     <legend>Configuración de la clonación</legend>\n";
		//Obtenemos los tipos de usuarios a usar
		String titAlumnos = pagina.nomenclaturaOTipoUsuario("alumnos",TIPO_USUARIOS.ALUMNO,true,true,null);
		String titAlumno = pagina.nomenclaturaOTipoUsuario("alumno",TIPO_USUARIOS.ALUMNO,false,true,null);
		
		html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo(" Aula Origen: "+aulaContenedora.getNombre()+"<br/>",	
				"Seleccione el destino para cada "+titAlumno +" de la tabla, la casilla de selección permite asignar un destino común a varios "+titAlumnos+".");
		
		html+=jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaAlumnos",true,1,true,pagina.getPathRaiz());
		html +="     <table id=\"tablaAlumnos\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%'  > <thead>";
		// Links the header checkbox checksSeleccionarTodos to every row checkbox with class
		// checkAlumno.
		html +=UtilsHTML.seleccionarCheckbox("checksSeleccionarTodos","checkAlumno");
		String checkTodos = " <input type=\"checkbox\" class=\"checksSeleccionarTodos\" " + 
				  			"id=\"checksSeleccionarTodos\"  name=\"checksSeleccionarTodos\" title=\"Seleccionar\"  />\n";
		html +=" <tr><th  width=\"10%\">"+checkTodos+"Todos"+"</th>";		
		html +=" <th  width=\"40%\">"+pagina.nomenclaturaOTipoUsuario("alumno",TIPO_USUARIOS.ALUMNO,false,false,null)+"</th>";
		if (!comisionUnicaOrigen){
			html +=" <th > Origen</th>";
		}
		html +=" <th > Destino</th></tr>  </thead>";	
		html +="      <tbody>";
		Vector idsAlumnos=new Vector();

		 // =================== SECCION DE LOS ALUMNOS DEL AULA ORIGEN ============================

		Hashtable hashtableTiposUsuarioParticipantes=controlCrearAula1.getAlumnosAula(idAulaClonar);
		// Both vectors are read with the same index i, so they are assumed to be in parallel
		// order; the second one fills the Origen column.
		Vector participantes=(Vector)hashtableTiposUsuarioParticipantes.get("participantes");
		Vector comisionDelParticipante=(Vector)hashtableTiposUsuarioParticipantes.get("tiposDeUsuarios");

		//CHECKBOX PARA SELECCIONAR LAS filas

		for (int i = 0; i < participantes.size(); i++) {
			Participante pCom=(Participante)participantes.elementAt(i);
			Long idPers=pCom.getPersona().getId();
			// The id order matches the row order, and this is the order the save step iterates in.
			idsAlumnos.add(idPers);
			String nombreyApellido="Sin asignar";
			if ( pCom.getPersona()!=null) {
				// Escaping keeps markup in names from breaking the table; for example, "O'Neil"
				// becomes "O&#39;Neil".
				nombreyApellido=escaparHtml(pCom.getPersona().getNombreYApellido());
			} 
			html +="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>\n";
			html +=" <td><input type=\"checkbox\" class=\"checkAlumno\" id=\"checkbox_"+idPers+"\" " +
					"name=\"checkAlumno\" value=\""+idPers+"\" title=\"Seleccionar a "+escaparHtml(pCom.getPersona().getNombreYApellido())+"\" /></td>\n";
			
			html += " <td>"+nombreyApellido+"</td>\n";
			if (!comisionUnicaOrigen){
				html += " <td>"+comisionDelParticipante.elementAt(i)+"</td>\n";
			}
	        // Every row gets its own select, named after the person id, with the same option list.
	        html += " <td>"+
	        			TagsHTML.inputSelect(
	        				"nuevaComision_"+idPers, "",
	        				"", "", "", "", false, "", false, opcionesComAulaNueva
	        			)+
	        			"</td>";
			html +="</tr>\n";
		}

		html +="      </tbody>";
		html +="</table><br/>";

		html += "<br/>";
		// The bulk select and its Cambiar button only change row selects in the browser, through
		// cambiarDestinosSelecionados; nothing is saved until Guardar.
		html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion(
				"Designar destino",
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
						false,
						"", 
						"Para hacer más facil la designación de si se clona un alumno y a que aula/comisión puede seleccionar un conjunto de usuarios, elegir a donde se va a clonar y presionar el boton Cambiar, los cambios serán registrados cuando se presione el boton Guardar", 
						"Ingrese "+tipoAula+" para todas las personas seleccionadas.", 
						"CambioMasivoDestino", 
						TagsHTML.inputSelect(
								"CambioMasivoDestino", 
								"", 
								"", "", "", "", false, "", false, opcionesComAulaNueva),
						true, 
						true,
						"<input name=\"cambiarDestinosSeleccionados\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" " +
										"id=\"cambiarDestinosSeleccionados\" value=\"Cambiar\" " +
										"onClick=\"cambiarDestinosSelecionados();\" />"
						)
					);
		// This overwrites any earlier list, so the save step always uses the table rendered most
		// recently in this session.
		pagina.getSession().setAttribute("IdsPersonasAlumnos",idsAlumnos);
		// The GuardarComisiones action routes the Guardar post to the save branch of
		// clonarAlumnosVerificarComisiones.
		String paginaAjax=pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
		"ajaxInvocadoPor"+"=SecretariaAula&"+
		"ajaxSubseccion"+"=ClonarAlumnos&"+
		"ajaxAccion"   +"=GuardarComisiones" ;
	    
		html += "         <center><input name=\"guardarConfiguracion\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" " +
		"id=\"datosAula\" value=\"Guardar\" onclick=\"clonarAlumnosSeleccionDatos(this.form,'"+paginaAjax+"','paso2')\" /></center>\n";
		html +="</fieldset></form>";
	} catch(Exception ee) {
            utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLConfiguracionComisiones");
       }
	return html ;
}

/**
 * A null input returns null. & is replaced first so that the entities added afterwards are not
 * escaped a second time.
 */
private static String escaparHtml(String texto) {
	if (texto == null) {
		return null;
	}
	return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
			.replace("\"", "&quot;").replace("'", "&#39;");
}

/**
 * Turns a commission's student count into a label: 0 gives "Sin Alumnos", 1 gives "1 Alumno" and 5
 * gives "5 Alumnos". If generarExcepcion returns after an error, the label is an empty string.
 */
private String cantidadAlumnosComision (Long idCom) throws Exception {
	try {
		ControlAula controlAula = new ControlAula(persistencia);
		Vector participantesComisionCorriente = controlAula.getParticipantesComision(idCom,TIPO_USUARIOS.ALUMNO);
		String alumnos = "Sin Alumnos";
		if (participantesComisionCorriente.size()>0) {
			if (participantesComisionCorriente.size()==1) {
				alumnos = participantesComisionCorriente.size()+" Alumno";
			} else {
				alumnos = participantesComisionCorriente.size()+" Alumnos";
			}
		}
		return alumnos;
	} catch(Exception ee) {
        utils.Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "cantidadAlumnosComision");
  }
	return "";
}

}
