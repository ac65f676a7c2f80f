/*
 * Builds the administration page for adding students to a classroom and managing the ones already
 * in it, and handles the requests that page sends back. generarHTMLAgregarQuitarAlumnosAula
 * renders two forms. The first asks how many students to add and posts to the
 * commission-assignment page. The second lists the classroom's participants, lets rows be selected
 * for removal and lets each row's condition be changed from a menu. On the follow-up page,
 * generarHTMLSelectAlumno renders one row per requested student. crearAlumnosEnAulaComision then
 * reads those fields back, creates or reuses participants, links them to commissions and leaves
 * mail-notification data in the session. Request parameters, the session and the current classroom
 * id come from pagina, and data access goes through the persistencia inherited from Helper; most
 * methods hand exceptions to Utils.generarExcepcion and return an empty or fallback value.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.administracion.ContenidoAsignaAlumnoComision;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.CONDICIONES_ALUMNOS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.TipoUsuario;

import server.actividades.ControlActividades;
import server.evaluacion.ControlEvaluacion;
import server.secretaria.aula.ControlCrearAula1;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperAgregarQuitarAlumnoAula extends Helper{
	
	/**
	 * Shared controller used by crearParticipante, crearParticipanteComision and
	 * crearAlumnosEnAulaComision; other methods build their own local instance with the same
	 * persistencia.
	 */
	ControlCrearAula1 controlCrearAula1=null;

	public HelperAgregarQuitarAlumnoAula(Pagina pagina) {
		// super(pagina) must run first because it supplies the persistencia that the controller is
		// built on.
		super(pagina);
		controlCrearAula1 =  new ControlCrearAula1(persistencia);
	}
	
	
	public String generarHTMLAgregarQuitarAlumnosAula()throws Exception{
		String html="";
		// The add form comes before the options form, so the page shows the "add" section above
		// the table of current students.
		html=html+this.generarHTMLAgregarAlumnosAula();
		html=html+this.generarHTMLOpcionesAlumnosAula();
		return html;
	}
	
	
	private String generarHTMLAgregarAlumnosAula()throws Exception{
		String html="";
		try{
			// The add form posts to the commission-assignment content page, where
			// generarHTMLSelectAlumno reads the fields produced by generarHTMLTablaAlumnos.
			ContenidoAsignaAlumnoComision contenidoAsignaAlumnoComision= new ContenidoAsignaAlumnoComision(pagina);
			String paginaForward= contenidoAsignaAlumnoComision.getPathNombrePagina();
			html=html+"	  <form name=\"agregarAlumnosAula\" action=\""+paginaForward+"\" method=\"post\" >\n";	
			html=html+"<h4>Agregar "+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null)+"</h4>\n";
			html=html+"  <fieldset>\n";							
			html=html+"<legend>"+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, false, null)+" del curso </legend>";
			html=html+this.generarHTMLTablaAlumnos();
			html=html+this.generarHTMLBotonAgregar(ACCIONES_A_REALIZAR.AGREGAR, false);
			html=html+"  </fieldset>";
			html=html+"</form>";
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLAgregarAlumnosAula");
		}
		return html;
	}
	
	
	
	private String generarHTMLOpcionesAlumnosAula()throws Exception{
		String html="";
		try{
			// The form's action carries Accion=QUITAR in the query string; the delete script in
			// generarHTMLTablaOpcionesAlumnos submits this form by its id after appending one
			// hidden input per selected row.
			html=html+"	  <form name=\"quitarAlumnosAula\" id=\"quitarAlumnosAula\" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.QUITAR+"\" method=\"post\" >\n";	
			html=html+"<br/><h4>Opciones sobre los "+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null)+"</h4>\n";
			html=html+"  <fieldset>\n";							
			html=html+"<legend>"+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, false, null)+" del curso</legend>";
			// The history flag is passed down so the table can be rendered differently when the
			// page is showing history.
			html=html+this.generarHTMLTablaOpcionesAlumnos(pagina.isHistorial());
			html=html+"  </fieldset>";
			html=html+"</form>";
		
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLOpcionesAlumnosAula");
		}
		return html;
	}
	
	
	private String generarHTMLTablaAlumnos()throws Exception{
		String html="";
		try{
			// Looks up the student user type by its name, so the form can carry that type's id and
			// display name.
			String filtro="nombre == \""+TIPO_USUARIOS.ALUMNO+"\"";
			// firstElement throws NoSuchElementException when no type matches; the catch below
			// then handles it.
			TipoUsuario tipoUsrAlumno= (TipoUsuario)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoUsuario", filtro).firstElement();
			html=html+UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Indique la cantidad de "+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null));
			
			// Number input named tipoUsuario1 holds how many student rows to request;
			// generarHTMLSelectAlumno later parses it with Integer.parseInt to decide how many
			// rows to render.
			html=html+UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",pagina.nomenclaturaOTipoUsuario(tipoUsrAlumno.getNombre(), tipoUsrAlumno.getNombre(), false, false, null)+":", "usuario1", TagsHTML.inputNumber("usuario1", "tipoUsuario1", "0", "0", "5", "", "",true,"",false,""), true, true, "");
			// idUsuario1 carries the student type id; generarHTMLSelectAlumno loads the
			// TipoUsuario by this value.
			html=html+TagsHTML.inputHidden("idUsuario1", "", tipoUsrAlumno.getId().toString());			
			// Only one user type is offered here, so the count of types sent is fixed at 1.
			html=html+TagsHTML.inputHidden("cantidadUsuarios", "", "1");
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaAlumnos");
		}
		return html;
	}
	
	private String generarHTMLTablaOpcionesAlumnos(boolean historial)throws Exception{
		String html="";
		try{
			ControlCrearAula1 controlCrearAula1= new ControlCrearAula1(persistencia);
			// getAlumnosAula returns two vectors under the keys "participantes" and
			// "tiposDeUsuarios". The loop below reads them by the same index, so entry i of the
			// second must describe participant i of the first.
			Hashtable hashtableTiposUsuarioParticipantes=controlCrearAula1.getAlumnosAula(pagina.getIdAula());
			Vector participantes=(Vector)hashtableTiposUsuarioParticipantes.get("participantes");
			Vector comisionDelParticipante=(Vector)hashtableTiposUsuarioParticipantes.get("tiposDeUsuarios");
			
			html=html+UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("","Seleccione los "+pagina.nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null)+" que desee y luego presione la opci&oacute;n a realizar sobre ellos.");
			
			// Client-side delete handler. It refuses to continue with zero selected rows and asks
			// for confirmation. It then collects the idObj column of each selected row, appends a
			// hidden CHECKBOX_QUITAR_TIPOS_DE_USUARIO input per id to the quitarAlumnosAula form
			// and submits it, and quitandoAlumnosAlAula reads those values.
			String jsEliminar="";
			jsEliminar=jsEliminar+ "          var count = table.rows( { selected: true } ).count();\n";
			jsEliminar=jsEliminar+ "           if(count==0){\n";
			jsEliminar=jsEliminar+ "             alert('Debe seleccionar uno o mas registros para eliminar');\n";
			jsEliminar=jsEliminar+ "           }else{\n";
			jsEliminar=jsEliminar+ "             if(confirm('\u00bfEsta seguro que desea eliminar?')){\n";
			jsEliminar=jsEliminar+ "             \tvar data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
			jsEliminar=jsEliminar+ "             \tvar i=0;\n";
			jsEliminar=jsEliminar+ "             \tfor(i=0;i<data.length;i++){\n";
			jsEliminar=jsEliminar+ " \t         \t    $('#quitarAlumnosAula').append(\"<input type='hidden' name='"+PARAMETROS_PAGINAS.CHECKBOX_QUITAR_TIPOS_DE_USUARIO+"' id='"+PARAMETROS_PAGINAS.CHECKBOX_QUITAR_TIPOS_DE_USUARIO+"' value='\"+data[i]+\"'/>\"); ";
			jsEliminar=jsEliminar+ "             \t}\n";
			jsEliminar=jsEliminar+ "\t\t\t \tdocument.quitarAlumnosAula.submit();\n";			
			jsEliminar=jsEliminar+ "           \t }\n";
			jsEliminar=jsEliminar+ "           }\n";
							
			// The labels list has six entries while the header below has seven columns; the extra
			// first column, idObj, holds the participant id that the delete script plucks.
			String [] columnas={"Persona","Comisi&oacute;n","Condici&oacute;n","Fecha alta","Agregado por", "Agregado desde"};
			// Index 4 in the header row is "Fecha alta" (idObj=0, Persona=1, Comision=2,
			// Condición=3), so the date-euro sort type applies to the registration date column.
			String ordenTipo=" { \"type\": \"date-euro\", targets: 4 }";
			// The delete script is handed to the table plugin together with the negated history
			// flag.
			html=html+jQueryUIPluginsTablas.getHTMLScriptTabla("tablaOpcionesUsuarios", true, true, true, columnas,0,ordenTipo, true, true, false, pagina.getPathRaiz(),true,true,true, true,true,false,false,"",!historial,jsEliminar,false,"");
			html=html+" <table id=\"tablaOpcionesUsuarios\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%'  >";
			html=html+"<thead>\n";
			   html=html+" <tr>\n";
			   html=html+" <th>idObj</th>\n";
			   html=html+" <th>Persona</th>\n";
			   html=html+" <th>Comision</th>\n";
			   html=html+" <th>Condici&oacute;n</th>\n";
			   html=html+" <th>Fecha alta</th>\n";
			   html=html+" <th>Agregado por</th>\n";
			   html=html+" <th>Agregado desde</th>\n";
			html=html+" </tr>\n";
			html=html+" </thead>\n";
			html=html+" <tbody>\n";
			
			// A null or empty participant vector still yields a valid table with only its header
			// and empty body.
			if(participantes!=null && !participantes.isEmpty()){
				for(int i=0;i<participantes.size();i++){
					Participante pCom=(Participante)participantes.elementAt(i);
					// Participants without a linked person show "Sin asignar"; names are escaped
					// because they are written straight into the markup.
					String nombreyApellido="Sin asignar";
					if(pCom.getPersona()!=null){
						nombreyApellido=this.escaparHtml(pCom.getPersona().getNombreYApellido());
					}
					html=html+"<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>" + "\n";
					html=html+"    <td>"+pCom.getId()+"</td>";
					html=html+" <td>"+nombreyApellido+"</td>\n";
					html=html+" <td>"+comisionDelParticipante.elementAt(i)+"</td>\n";
					// Each row gets its own condition menu bound to that participant's id, so
					// changing it requests a condition update for that participant only.
					html=html+" <td>"+this.getComboCondicionAlumno(pCom.getCondicion(),pCom.getId())+"</td>\n";
					// The date and the time of registration are formatted separately from the same
					// value and joined with a space.
					html=html+" <td>"+Utils.getStrSqlDate(pCom.getFechaAlta())+" "+Utils.getHoraTimestamp(pCom.getFechaAlta())+"</td>\n";
					html=html+" <td>"+(pCom.getAgregadoPor()!=null?this.escaparHtml(pCom.getAgregadoPor().getNombreYApellido()):"-")+"</td>\n";
					html=html+" <td>"+(pCom.getAgregadoDesde()!=null?pCom.getAgregadoDesde():"-")+"</td>\n";
					html=html+"</tr>\n";
				}
			}
			html=html+"</tbody>\n";
			html=html+"</table>\n";
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaOpcionesAlumnos");
		}
		return html;
	}
	
	
	private String getComboCondicionAlumno(String condicionActual,Long idParticipante)throws Exception{
		String html="";
		try{
			// The jump URL sends idParticipante and Accion=MODIFICAR_CONDICION_ALUMNO and ends
			// with an empty condition parameter, so the value picked in the menu can be placed
			// after it. cambiandoCondicionAlumnosAlAula handles this request.
			String onChange="MM_jumpMenuURL('"+pagina.getVistaContenido().getPathNombrePagina()+"&"+"idParticipante"+"="+idParticipante+"&"+"Accion"+"="+ACCIONES_A_REALIZAR.MODIFICAR_CONDICION_ALUMNO+"&"+PARAMETROS_PAGINAS.CONDICION_ALUMNO+"=','parent',this,0)";
					
			String opciones="";
			
					// Every known condition becomes an option. The participant's current condition
					// is preselected, and "Alumno" is preselected when the participant has none.
					for(int i=0;i<CONDICIONES_ALUMNOS.LISTA_CONDICIONES_ALUMNOS.length;i++){
						String condicion=CONDICIONES_ALUMNOS.LISTA_CONDICIONES_ALUMNOS[i];
						if(condicionActual!=null){
							if(condicionActual.compareTo(condicion)==0){
								opciones=opciones+UtilsGenerarHtml.genererarHtmlOpcionSelect(condicion, condicion, true);
							}else{
								opciones=opciones+UtilsGenerarHtml.genererarHtmlOpcionSelect(condicion, condicion, false);
							}
						}else{
							if(condicion.compareTo("Alumno")==0){
								opciones=opciones+UtilsGenerarHtml.genererarHtmlOpcionSelect(condicion, condicion, true);
							}else{
								opciones=opciones+UtilsGenerarHtml.genererarHtmlOpcionSelect(condicion, condicion, false);
							}
						}
					}
			html=html+"       </select>\n";
			// The select is built from the option string alone; whatever html held before this
			// line is replaced.
			html=TagsHTML.inputSelect("idActividad", "", "", onChange, "", "", false, "", false, opciones);
					
			return html;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getComboCondicionAlumno");
		}
		return html;
		}
	
	private String generarHTMLBotonAgregar(String agregar,boolean historial)throws Exception{
		String html="";
		try{
			// AccionAgregar carries the action label, which is also shown on the submit button, so
			// the receiving page can tell which button sent the form.
			html=html+TagsHTML.inputHidden("AccionAgregar", "", agregar);
			// Volver submits to administracion.jsp with a REFRESH value set to the current time in
			// milliseconds, so each request URL is distinct, and with Accion2=CANCELAR.
			String btnCancel="<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">";
			String btnAgr="<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"submit\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" value=\""+agregar+"\" />\n";
			html=html+UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(btnCancel, btnAgr);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLBotonAgregar");
		}
		return html;
	}
	
	private String generarHTMLBotonOpciones(String quitar,boolean historial)throws Exception{
		String html="";
		try{
			// Outside history both Volver and the action button are shown; in history only Volver
			// is rendered.
			boolean mostrar=!historial;
			html=html+TagsHTML.inputHidden("Accion", "", "");
			String btnCancel="<input type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" name=\"Cancelar\"" +
					" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">";
			if(mostrar){
				// This button has type "button" rather than "submit", so the form is sent only
				// through the agregarQuitarAlumnosDelAula script call.
				String btnAgr="<input name=\""+PARAMETROS_PAGINAS.NOMBRE_BOTONES+"\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" " +
				" value=\""+quitar+"\" onClick=\"agregarQuitarAlumnosDelAula(this.form,'"+quitar+"')\"/>\n";
				html=html+UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(btnCancel, btnAgr);
			}else{
				html=html+btnCancel;
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLBotonOpciones");
		}
		return html;
	}

	public String quitandoAlumnosAlAula() throws Exception{
		try{
			ControlCrearAula1 controlCrearAula1= new ControlCrearAula1(persistencia);
			
			// The ids come from the hidden inputs appended by the table's delete script.
			String[] participantesEliminados=pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_QUITAR_TIPOS_DE_USUARIO);
			ControlActividades controlActividades= new ControlActividades(persistencia);
			ControlEvaluacion controlEvaluacion= new ControlEvaluacion(persistencia);
			// First pass validates every id before anything is changed. If any id is not a
			// participant of the current classroom, the method returns "" and nothing is deleted;
			// for example, with ids 7 and 9 where 9 belongs to another classroom, neither is
			// removed.
			for(int i=0;i<participantesEliminados.length;i++){
				Vector partAula=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante","id=="+Long.decode(participantesEliminados[i])+" && aula.id=="+pagina.getIdAula());
				if(partAula==null || partAula.isEmpty()){
					return "";
				}
			}
			// Second pass clears, for each commission link of each participant, the grades and
			// evaluations tied to that link before the participants themselves are removed.
			for(int i=0;i<participantesEliminados.length;i++){
				String idParticipante=participantesEliminados[i];
				Vector partComs=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision","participante.id=="+Long.decode(idParticipante));
				for(int j=0;j<partComs.size();j++){
					ParticipanteComision participanteComision=(ParticipanteComision)partComs.elementAt(j);
					controlActividades.eliminandoNotaDeParticipantesQUeCambianDeComision(participanteComision);
					controlEvaluacion.eliminandoEvaluacionesDeParticipantesQueCambianDeComision(participanteComision);
				}
			}
			// The controller's message for the removal is returned to the caller.
			return controlCrearAula1.quitandoTiposDeUsuariosAula(participantesEliminados);
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","quitandoAlumnosAlAula");
		}
		return "";
	}

	public String cambiandoCondicionAlumnosAlAula() throws Exception{
		try{
			// idParticipante and the condition come from the URL built in getComboCondicionAlumno.
			String idParticipanteCondicion=pagina.getParameter("idParticipante");
			String condicion=pagina.getParameter(PARAMETROS_PAGINAS.CONDICION_ALUMNO);
			// Only values in LISTA_CONDICIONES_ALUMNOS are accepted; null or any other text
			// returns "" without touching data.
			if(!this.esCondicionAlumnoValida(condicion)){
				return "";
			}
			// The participant must belong to the current classroom; an id from another classroom
			// returns "" unchanged. new Long throws NumberFormatException on a missing or
			// non-numeric id, which the catch handles.
			Vector partAula=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante","id=="+new Long(idParticipanteCondicion)+" && aula.id=="+pagina.getIdAula());
			if(partAula==null || partAula.isEmpty()){
				return "";
			}
			Participante participante=(Participante)partAula.elementAt(0);
			// The condition is set directly on the loaded persistent object; no explicit save call
			// is made here.
			participante.setCondicion(condicion);
			return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","cambiandoCondicionAlumnosAlAula");
		}
		return "";
	}

	/**
	 * Exact, case-sensitive match against the condition list; for example, "alumno" is rejected
	 * when the list holds "Alumno".
	 */
	private boolean esCondicionAlumnoValida(String condicion){
		if(condicion==null){
			return false;
		}
		for(int i=0;i<CONDICIONES_ALUMNOS.LISTA_CONDICIONES_ALUMNOS.length;i++){
			if(condicion.compareTo(CONDICIONES_ALUMNOS.LISTA_CONDICIONES_ALUMNOS[i])==0){
				return true;
			}
		}
		return false;
	}

	private String escaparHtml(String texto){
		if(texto==null){
			return null;
		}
		// The ampersand is replaced first so the entities added by later replacements are not
		// escaped again; for example, "<a&b>" becomes "&lt;a&amp;b&gt;".
		return texto.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
	}

	public int getCantidadAlumnosPersonasNulas(Long idAula) throws Exception{
		try{
			Vector participantes=new Vector();
			// Counts student-type participants of the given classroom that have no person linked;
			// the second argument is passed as the ordering.
			participantes = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante","tipoUsuario.nombre","aula.id=="+idAula+
					"& persona == null & tipoUsuario.nombre==\""+TIPO_USUARIOS.ALUMNO+"\"");
			return participantes.size();
		 }catch(Exception ex){
			 Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","getCantidadAlumnosPersonasNulas");
		 }
		 // Reached only when generarExcepcion returns instead of throwing; then the count reported
		 // is 0.
		 return 0;
	}

	public Participante crearParticipante(String idTipoParticipanteActual, String idParticipanteActual,String idObjetoParticipante) throws Exception{
		try{
			// Long.decode also accepts hexadecimal ("0x") and octal (leading 0) forms; a null or
			// malformed string throws and is handled by the catch, which leads to a null return.
			Long idTipoParticipante= Long.decode(idTipoParticipanteActual);
			Long idParticipante= Long.decode(idParticipanteActual);
			Long idObjetoParticipanteActual= Long.decode(idObjetoParticipante);
			// The current classroom and the acting person's id are added, so the new participant
			// is recorded against this classroom and the user who added it.
			return controlCrearAula1.crearParticipanteNotificar(idTipoParticipante, idParticipante, idObjetoParticipanteActual, pagina.getIdAula(), pagina.getIdPersona());
		}catch(Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","crearParticipante");
		}
		return null;
	}
	
	public void crearParticipanteComision(Vector idComisiones, Long idParticipante, Long idEstadoAula,Boolean inscripcionesWeb)throws Exception{
		// Records the acting person and USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR as the origin of
		// each link.
		controlCrearAula1.crearParticipanteComision(idComisiones, idParticipante, idEstadoAula, inscripcionesWeb,pagina.getIdPersona(),USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR);
	}
	
	public String generarHTMLSelectAlumno(Long idAula, boolean mostrarSoloParticipantesSinPersona)throws Exception{
		 
		String html="";
		try{
			// Reads the type id and row count posted by the add form that generarHTMLTablaAlumnos
			// produces.
			String idTipoAlumno=pagina.getParameter("idUsuario1");
			TipoUsuario usr=(TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", new Long(idTipoAlumno));
			String descripcion=usr.getNombre();

			int i=0;
		
			String cantidadAlumnos=pagina.getParameter("tipoUsuario1");
			int cantAlumnos=Integer.parseInt(cantidadAlumnos);
			// One row per requested student, numbered from 0. With a count of 3 and type name D,
			// the fields are inputTipoD0..2, inputD0..2 and selectD0..2, plus commission
			// checkboxes named comisiones0..2.
			for(int k=0;k<cantAlumnos;k++){
				html=html+"              <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";
				html=html+TagsHTML.inputHidden("inputTipo"+descripcion+i, "", idTipoAlumno);
				// inputD<i> starts empty; the Agregar... button passes this field and the matching
				// text field to sbmtBusqueda so a found person can be filled in.
				html=html+TagsHTML.inputHidden("input"+descripcion+i, "", "");
				html=html+"                <td align=\"right\"><label for=\"select"+descripcion+"\">"+pagina.nomenclaturaOTipoUsuario(descripcion, descripcion, false, false, null)+":</label> </td>\n";
				html=html+"                <td>";

				html=html+TagsHTML.inputText("select"+descripcion+i,"", " ","","","",false,"",true,false);
				html=html+"                  <input name=\"paginaBusqueda\" type=\"button\" value=\"Agregar...\" class='"+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"' onClick=\"sbmtBusqueda('input"+descripcion+i+"','select"+descripcion+i+"')\" >";
				html=html+"                </td>";
				// The row index is passed so each row's commission checkboxes get a distinct name.
				html=html+"                <td class=\"alterna1\">"+this.generarHTMLSelectComisiones(idAula,i)+"</td>";

				html=html+"              </tr>";

				i=i+1;
				}
			return html;
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLSelectAlumno");
		}
		return html;
	}
	
	
	public String generarHTMLSelectComisiones(Long idCurso, int idSelect)throws Exception{
		String html="";
		try{
			Vector comisiones=new Vector();
			Aula aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idCurso);
			// Commissions are the classrooms whose aulaCompuesta is this classroom, ordered by
			// name.
			comisiones=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Aula","nombre", "aulaCompuesta.id=="+aula.getId(),true);
			// Checkboxes are rendered only when there are at least two commissions; with zero or
			// one the method returns "", so no commissions0-style parameter is posted for that
			// row.
			if(comisiones.size()>1){
				// The "Todas" checkbox calls seleccionComisiones with the row index, so it acts on
				// that row's checkboxes only.
				html=html+TagsHTML.inputCheckbox("todasComisiones"+idSelect, "", "Todos", "", "seleccionComisiones('"+idSelect+"')", "", "", false, "background:"+ESTILOS_CSS.COLOR_CELESTE, false, "Todas");
				
				int i=0;
				Enumeration enumeration=(comisiones).elements();
				while(enumeration.hasMoreElements()){
					Aula aula2=(Aula)enumeration.nextElement();
				    // All commission checkboxes of a row share the name "comisiones"+idSelect, so
				    // the server reads them as one multi-valued parameter.
				    html=html+TagsHTML.inputCheckbox("comisiones"+idSelect, "", aula2.getId().toString(), "", "", "", "", false,"", false, aula2.getNombre());
				    i=i+1;
				}
				return html;
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLSelectComisiones");
		}
		return html;
	}

	public String crearAlumnosEnAulaComision(boolean participantesSinPersonas,Long idAula,Long idCom)throws Exception{
		String retorno=TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		try{
			// The row count comes from the cantidadUsuarios parameter, and rows are read with
			// indexes h from 0 up to that count minus one.
			int cantidadAlumnos=Integer.parseInt(pagina.getParameter("cantidadUsuarios"));
			String codigoParticipante="";
			String[] comisiones=null;

			Long idParticipanteCreado=null;
			int h=0;
			String idTipoParticipante="";
			int contando=0;
			Vector personasNotificar=new Vector();
			 while(contando<cantidadAlumnos){
				contando++;
				// Parameter names are built from the row index, using the prefixes "inputAlumno"
				// and "inputTipoAlumno".
				comisiones=pagina.getParameterValues("comisiones"+h);
			 	codigoParticipante=pagina.getParameter("inputAlumno"+h);
				idTipoParticipante=pagina.getParameter("inputTipoAlumno"+h);
				// A row with a missing, blank (" ") or empty person code creates no participant;
				// its commissions are still processed with the id left in idParticipanteCreado.
				if(codigoParticipante!=null && codigoParticipante.compareTo(" ")!=0 && codigoParticipante.compareTo("")!=0){
					// A participant is created for the classroom and commission before it is known
					// whether the person is already a student there.
					Long idObjetoParticipante= controlCrearAula1.crearParticipanteAlumno(idAula,idCom,pagina.getIdPersona());
					String filtro="nombre==\""+TIPO_USUARIOS.ALUMNO+"\"";
					TipoUsuario tipoUsuario=(TipoUsuario)persistencia.getObjectosPorClase("persistencia.dominio.TipoUsuario", "", filtro, "", "", null, null, null).elementAt(0);
					Vector partAula=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante","persona.apellido","persona.id=="+Long.decode(codigoParticipante)+" && aula.id=="+pagina.getIdAula()+" && tipoUsuario.id=="+tipoUsuario.getId());
					// If the person is already a student of this classroom, the existing
					// participant is reused and the participant just created is deleted, so no
					// duplicate remains.
					if(partAula.size()>0){
						Participante pAula=(Participante)partAula.elementAt(0);
						idParticipanteCreado=pAula.getId();
						Participante pBorrar=(Participante)persistencia.getObjectoPorId("persistencia.dominio.Participante", idObjetoParticipante);
						persistencia.deletePersistente(pBorrar);
					}else{
						// Otherwise the new participant is completed for the chosen person, and
						// that person is queued to receive the notification mail.
						Participante participante=this.crearParticipante(idTipoParticipante, codigoParticipante, idObjetoParticipante.toString());
						idParticipanteCreado=participante.getId();
						personasNotificar.add(participante.getPersona().getId());
					}
					
				}
				
				Vector idComisiones=new Vector();
				if(comisiones!=null){
					for(int i=0;i<comisiones.length;i++){
						Long idComisionActual= new Long(comisiones[i]);
						// A commission id equal to 555 is skipped.
						if(idComisionActual.toString().compareTo("555".toString())!=0){
							// Commissions the participant is already linked to are skipped, so
							// resubmitting the same selection adds no duplicate links.
							Vector part=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision","participante.persona.apellido","comision.id=="+idComisionActual+"&& participante.id=="+idParticipanteCreado);
						    if(part.size()==0){
						    	idComisiones.addElement(idComisionActual);
						    }
						}
					}
					// Called whenever the row posted commission checkboxes, even if every id was
					// filtered out and the vector is empty.
					this.crearParticipanteComision(idComisiones, idParticipanteCreado,null,null);
				}
				// A participant id of 0 changes the result to an error message, but the loop
				// continues with the remaining rows.
				if(new Long(0).equals(idParticipanteCreado)){
					retorno="Error en la Base de Datos";
				}
				h=h+1;
			}
			 
			ControlActividades controlActividades= new ControlActividades(persistencia);
			// After all rows, grade records are created for the classroom's new participants.
			controlActividades.crearNotasAParticipantesNuevosDelAula(pagina.getIdAula());
			Aula aula=(Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", idAula);
			
			// The history year from the session is passed into the redirect parameters, so the
			// link in the mail points to the same history view.
			String anioHist=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);
			 String cuerpo="Ud. ha sido agregado al aula virtual: " + " \""+ aula.getNombre()+"\". \n\n";
			 cuerpo=cuerpo+ "Para visualizar el aula  ";
			 String paramRedireccion= UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.INICIO, pagina.getIdOrganizacion(),aula.getId(),null,null,pagina.isHistorial(),anioHist);
			 // The mail itself is not sent here. Its type, classroom, recipients, subject, body
			 // and redirect parameters are stored as session attributes for a later step to read.
			 pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "AltaAula");
			 pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula );
			 pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar);
			 pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Alta a un aula ");
			 pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
			 pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
			 return retorno;
		}catch(Exception ex){
			Utils.generarExcepcion(ex,this.getClass().getSimpleName()+".java","crearAlumnosEnAulaComision");
		}
		// Reached only when generarExcepcion returns instead of throwing; then the caller gets
		// this generic error text instead of retorno.
		return "Error en la generación de la página";
	}

}
