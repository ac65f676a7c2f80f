package helpers.actividades;
import cliente.pagina.PaginaGrupo;
import cliente.pagina.contenido.actividades.ContenidoActualizarCalificacion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPOS_CALIFICACION;
import comun.constantes.TIPO_ACTIVIDAD;

import helpers.Helper;
import helpers.actividades.grupo.HelperActividadesGrupos;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Actividad;
import persistencia.dominio.EstadoCalificacion;
import persistencia.dominio.Grupo;
import persistencia.dominio.Nota;
import persistencia.dominio.TipoCalificacion;
import persistencia.dominio.ValorCalificacion;

import server.actividades.ControlActividades;
import server.actividades.ControlActividadesGrupo;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.ckeditor.CKEditor;
import utils.js.jQueryUIPlugins;

public class HelperActividades extends Helper {

	protected ControlActividades controlActividades;
	
	protected ValorCalificacion valorCalificacionSinCalificar = null;
	
	
/*************************  HTML ENTREGA ACTIVIDAD  **************************/	
	
	public String divHTMLEntregaActividad() throws Exception {		
		String html = "";
		try{			
			//si la accion ya es el envio de la actividad, no se usa el parametro idActividad_Entregar
			String idActividadEntregar = pagina.getParameter("idActividad_Entregar");	
			String tipoAccion = pagina.getParameter("Accion");			
			// When the request is already the submission itself, the activity id is cleared. No
			// activity details are then shown, and no hidden idActividad is written.
			if (tipoAccion != null && tipoAccion.compareTo(ACCIONES_A_REALIZAR.ENVIO_ACTIVIDAD)==0)							
				idActividadEntregar = null;
						
			String idActividadMostrar = ""; 
			String idActividadM = ""; 
			String idGrupoM = ""; 
			
			if((idActividadEntregar!=null) && (idActividadEntregar.compareTo("")!=0))
				{idActividadMostrar = idActividadEntregar;}
			if ((idActividadMostrar!=null) && (idActividadMostrar.compareTo("")!=0))
			{									
				//el id puede venir compuesto como idActividad-idGrupo
				int indiceGuion = idActividadMostrar.indexOf("-");				
				// For a composite id, the text before the first hyphen is the activity id and the
				// text after it is the group id. For "12-7", that gives idActividadM "12" and
				// idGrupoM "7".
				if(indiceGuion!=-1)
				{
				   idActividadM = idActividadMostrar.substring(0, indiceGuion);
				   idGrupoM = idActividadMostrar.substring(indiceGuion+1,idActividadMostrar.length());
				}
				else
				{
					idActividadM = idActividadMostrar;			
					Actividad objectoPorId = (Actividad) persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividadM));
				}
			}
			
			html += "       <div id=\"datosEntregaActividad\">\n";
			
			Nota nota = null;
			ControlActividadesGrupo controlActividadesGrupo = new ControlActividadesGrupo(persistencia);
			String descripcionAnt = "";
			// On a group page the group comes from the page. Elsewhere it comes from the composite
			// id, and without a group part the individual Nota is used.
			if(pagina instanceof PaginaGrupo){
				if (idActividadM.compareTo("")!=0)
				{	
					nota = controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(pagina.getIdGrupo(), pagina.getIdPersona(), new Long(idActividadMostrar));
				
					// The previous student comment is reloaded into the editor only when that Nota
					// already has a file attached.
					if(nota!=null && nota.getArchivo()!=null
							&& nota.getDescripcionAlumno()!=null && nota.getDescripcionAlumno().compareTo("")!=0){
						descripcionAnt = nota.getDescripcionAlumno();
					}
				}
			}else{						
				
				if (idActividadM.compareTo("")!=0)
				{					
					if(idGrupoM.compareTo("")!=0)
						nota = controlActividadesGrupo.getNotaSegunGrupoPersonaActividad(new Long(idGrupoM), pagina.getIdPersona(), new Long(idActividadM));			
					else
						nota = controlActividades.getNota(pagina.getIdPersona(), new Long(idActividadM));
					
					if(nota!=null && nota.getArchivo()!=null
							&& nota.getDescripcionAlumno()!=null && nota.getDescripcionAlumno().compareTo("")!=0){
						descripcionAnt = nota.getDescripcionAlumno();
					}				
				}
			}						
			HelperRecibirYEvaluar  helperRyE = null;
			// This block has its own commit and rollback. A failure while rendering the activity
			// details is swallowed here, and the rest of the delivery form is still generated.
			try{				
				helperRyE = new HelperRecibirYEvaluar(pagina);	
				if (idActividadM.compareTo("")!=0)
					html += helperRyE.generarHTMLDatosActividadSeleccionada(idActividadM, nota, (idGrupoM.compareTo("")!=0))+"<br/>";			
				helperRyE.commit();
			}catch(Exception e){
				if(helperRyE!=null)
					helperRyE.rollback();
			}									
			
			// The hidden id is written only if it is empty or numeric in the form idActividad or
			// idActividad-idGrupo. Any other text is left out of the form instead of being echoed
			// into the HTML.
			if(idActividadEntregar!=null && (idActividadEntregar.length()==0 || esIdActividadEntregarValido(idActividadEntregar)))
				html += TagsHTML.inputHidden("idActividad", "", idActividadEntregar);				
			html += TagsHTML.inputHidden("Accion", "", ACCIONES_A_REALIZAR.ENVIO_ACTIVIDAD);  
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Elegir archivos", "uploadfile", TagsHTML.inputFile("uploadfile", "","", "","",true, true, false), false, false, "");			   								
			html += "<label><b> Comentario para el docente (Opcional) </b></label> <a href=\"javascript:mostrarOcultarEditor('mostrar')\" id=\"nombreEnlace\" >Si deseas enviarle un mensaje al docente, hace click aqui</a></p><div id=\"EditarComentario\" style=\"display:none\">" +
					CKEditor.generarHTMLCKEditor("informacion","editorCKE",descripcionAnt,pagina.getPathJavaScript(), 640,15, pagina.getPathRaiz(), pagina.getPathPaginas(), pagina.getIdPersona(), pagina.getIdAula(), true)+
					"<br/></div>";   			
			html += "<center><input name=\"enviar\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"enviar\" value=\"Enviar\" type=\"submit\" /></center>";   			
			html += "<div id='tpoRestante' ></div>";
			html += "        </div>\n";

			// The countdown script is only emitted when a previous Nota exists. The deadline is
			// the publication's closing date, replaced by the extension date when the grade in use
			// (the group grade unless the scope is "Individual") is in redo or in an extension
			// period.
			if(nota != null){
				Timestamp fechaLimite = nota.getActividad().getPublicacion().getFechaCierre();  
				// A null scope takes the individual branch, the same as "Individual".
				if(nota.getActividad().getAlcance() != null && nota.getActividad().getAlcance().compareTo("Individual") != 0){
					if( estaEnRehacer(nota, nota.getCalificacionGrupal()) || estaEnPlazoProrroga(nota, nota.getCalificacionGrupal()) )
						fechaLimite = nota.getFechaProrroga();		
				}else{
					if( estaEnRehacer(nota, nota.getCalificacionIndividual()) || estaEnPlazoProrroga(nota, nota.getCalificacionIndividual()) )
						fechaLimite = nota.getFechaProrroga();										
				}

				// The current time is taken on the server and passed to the script, so the
				// countdown starts from the server clock rather than the browser clock.
				Timestamp fechaHoy = new Timestamp((new Date()).getTime());
				// The warning mark is 601000 ms (10 minutes and 1 second) before the deadline; for
				// example, a deadline at 1,000,000,000 ms gives a warning at 999,399,000 ms.
				Timestamp advertir = new Timestamp(fechaLimite.getTime() - 601000);
				html += "\n<script type=\"text/javascript\">\n" +
						"iniciarConteoEntregaActividad("+fechaHoy.getTime()+","+fechaLimite.getTime()+","+advertir.getTime()+")" +
						"</script>\n";					
			}					   		
		}catch(Exception ee){
			// Exceptions are passed to Utils.generarExcepcion, and whatever HTML was built before
			// the failure is still returned.
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "divHTMLEntregaActividad"); 
		}  		
		return html;	
	}	

	/**
	 *  Indica si el id tiene la forma idActividad o idActividad-idGrupo con valores numericos.
	 */
	private static boolean esIdActividadEntregarValido(String id) {
		int guion = id.indexOf("-");
		try {
			// Only the first hyphen splits the id. For "5-6-7" the group part is "6-7", which
			// fails parsing and is rejected.
			Long.parseLong(guion == -1 ? id : id.substring(0, guion));
			if (guion != -1)
				Long.parseLong(id.substring(guion + 1));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** 
	 *  Devuelve como resultado un Vector con las siguientes opciones:
	 *  opcionesPendientes,opcionesRehacer,
	 *  opcionesProrroga,opcionesReenviar	 
	 *  concatenadas para todos los grupos de la persona
	 */	
	private Vector actividadesAResponderAsociadasALosGruposDeUnAula(Vector gruposDeLaPersona) throws Exception {
		Vector result = new Vector();
		HelperActividadesGrupos helperActividadesGrupos = new HelperActividadesGrupos(pagina);
		try{
			
			String opcionesPendientes  = ""; 
			String opcionesRehacer     = ""; 
			String opcionesProrroga    = ""; 
			String opcionesReenviar    = ""; 			
			
			Grupo grupo = null;
			//por cada grupo de la persona
			for (int i = 0; i < gruposDeLaPersona.size(); i++) {
				grupo = (Grupo)gruposDeLaPersona.get(i);
				
				//por cada uno pido los elementos correspondientes
				Vector id_actividadesGrupales = helperActividadesGrupos.actividadesAResponderDelGrupo(grupo.getId(), false);
				
				//concateno con los elementos de cada grupo
			    opcionesPendientes  += id_actividadesGrupales.elementAt(0);
			    opcionesRehacer     += id_actividadesGrupales.elementAt(1);
			    opcionesProrroga    += id_actividadesGrupales.elementAt(2); 
			    opcionesReenviar    += id_actividadesGrupales.elementAt(3); 
			}
			
			// The order of the result vector is fixed: index 0 pending, 1 redo, 2 extension, 3
			// resend. Callers read it by position.
			result.addElement(opcionesPendientes);
			result.addElement(opcionesRehacer);
			result.addElement(opcionesProrroga);
			result.addElement(opcionesReenviar);
			
			// If any group fails, the shared helper is rolled back and the result vector may be
			// empty.
			helperActividadesGrupos.commit();
			
		}catch(Exception e){
			helperActividadesGrupos.rollback();
			Utils.generarExcepcion(e, this.getClass().getSimpleName() + ".java", "actividadesAResponderAsociadasALosGruposDeUnAula");
		}
		return result;
	}	
	
	/*************************  HTML RECIBIR Y EVALUAR */	

	/**
	 *  Genera las celdas con los select de Estado y Calificacion de una actividad.
	 *  Si el estado es NO_CORRESPONDE_ENTREGAR solo se ofrece esa opcion
	 *  y otra para habilitar la entrega.
	 */	
	protected String generarHTMLValorCalificacion
		(TipoCalificacion tipoCalificacion, EstadoCalificacion estadoCalificacion, 
		 ValorCalificacion valorCalificacion,String nota, String nombreSelect, String onChangeEst, boolean recibidos, String idActividadAFiltrar,String fechaProrroga,String pathActualizarCalificacion, String divAct) throws Exception
	{
		String html = "";		
		
		try{			
			String htmlEstado = "";
			String htmlCalif = "";
			
			//se indica si la actividad es de SOLO_NOTA al pedir los estados genericos
			boolean actSoloNota = false;
			Actividad act = (Actividad)persistencia.getObjectoPorId("persistencia.dominio.Actividad", new Long(idActividadAFiltrar));
			if (act.getTipoActividad().getNombre().compareTo(TIPO_ACTIVIDAD.SOLO_NOTA) == 0)
				actSoloNota = true;
			
			// When the current state is NO_CORRESPONDE_ENTREGAR, only two options are offered. One
			// is that state, preselected; the other is SIN_CALIFICAR, labelled "Habilitar
			// Entrega". Both are looked up by name, and the first match is used.
			if (estadoCalificacion!=null && estadoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR)==0){				
				//en el caso de NO_CORRESPONDE_ENTREGAR se crea una opcion seleccionada y otra para habilitar la entrega
				EstadoCalificacion valSinCalif = (EstadoCalificacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion", "nombre==\""+TIPOS_CALIFICACION.SIN_CALIFICAR+"\" ").elementAt(0);
				EstadoCalificacion valCalif = (EstadoCalificacion) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.EstadoCalificacion", "nombre==\""+TIPOS_CALIFICACION.NO_CORRESPONDE_ENTREGAR+"\" ").elementAt(0);
				
				htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(valSinCalif.getId().toString(), "Habilitar Entrega", false);									
				htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(valCalif.getId().toString(), valCalif.getNombre(), true);									

				//tds vacios (para respetar la disposicion horizontal) \n (para que el html generado sea mas limpio)
				html+= ("        <td > ")+TagsHTML.inputSelect(nombreSelect+"_estado", "","", onChangeEst ,"","",false,"",false, htmlEstado)+(" </td><td> &nbsp; </td>\n");
				// The early return writes an empty second cell, so the row keeps the same number
				// of columns as the normal case.
				return html;
			} 			
			//si el nombre es compuesto, el id de la actividad va despues del guion
				Long idActividad = null;
				// A select name with a hyphen carries the activity id after it. Otherwise the
				// whole name is a Nota id, and the activity is taken from that Nota.
				if (nombreSelect.indexOf("-") >= 0)
					idActividad = new Long(nombreSelect.substring(nombreSelect.indexOf("-")+1,nombreSelect.length()));
				else{
					//sino el nombre es el id de la nota y se toma la actividad de ella
					Nota notaAl = (Nota)persistencia.getObjectoPorId("persistencia.dominio.Nota", new Long(nombreSelect));
					idActividad = notaAl.getActividad().getId();
				}
	
			Vector califGenericas = controlActividades.getEstadosCalificacionGenericos(recibidos,actividadComisionIndividual(idActividad), actSoloNota);			
			
			//todos menos CALIFICADO, salvo que sea el estado actual
			for(int i=0;i<califGenericas.size();i++){
				EstadoCalificacion estCalificacion = (EstadoCalificacion) califGenericas.elementAt(i);								
				if ((estadoCalificacion!=null) && (estadoCalificacion.getId().compareTo(estCalificacion.getId())==0)){						
					htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(estCalificacion.getId().toString(), estCalificacion.getNombre(), true);
				}
				else if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.CALIFICADO)!=0){						
					htmlEstado += UtilsGenerarHtml.genererarHtmlOpcionSelect(estCalificacion.getId().toString(), estCalificacion.getNombre(), false);
				}
			}
					
			htmlEstado = TagsHTML.inputSelect(nombreSelect+"_estado", "","", onChangeEst ,"","",false,"",false, htmlEstado);
			// For received work in the REHACER state, the extension date HTML is appended after
			// the state select.
			if (recibidos)
				if ((estadoCalificacion!=null) && (estadoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.REHACER)==0))									
					htmlEstado += fechaProrroga;
					
			// Any grading type other than ABIERTA, including a null type, gets a select of values.
			// ABIERTA gets a free text box whose onBlur sends the entered grade.
			if((tipoCalificacion == null) || (tipoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) != 0) ){
				String onChangeCalif = "MM_jumpMenuURL_Calificar('"+pathActualizarCalificacion+"',this,'"+divAct+"')"; 
										
				// valorCalificacionSinCalificar is assigned in
				// generarHTMLValorCalificacionGeneral, so it has to be set before this branch
				// runs. It is always offered as the first value and is never preselected.
				htmlCalif += UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalificacionSinCalificar.getId().toString(), valorCalificacionSinCalificar.getNombre(), false);
				
				//lleno los demas valores posibles
				if (tipoCalificacion != null) {
					Iterator iter = controlActividades.getValoresTipoCalificacion(tipoCalificacion.getId()).iterator();				
					while (iter.hasNext()) {
						ValorCalificacion valorCalif = (ValorCalificacion) iter.next();											
							boolean seleccionado = false;
							// A value is preselected only if its id equals the current value's id.
							// With no current value, nothing is selected.
							if (valorCalificacion!=null)
								seleccionado = (valorCalificacion.getId().compareTo(valorCalif.getId())==0);
																			
							htmlCalif += UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalif.getId().toString(), valorCalif.getNombre(), seleccionado);										
					}
				}
				htmlCalif = TagsHTML.inputSelect(nombreSelect+"_calif", "", "",onChangeCalif, "","", false,"",false, htmlCalif);							

				
			}
			else{// en este caso es en el que se hace calificacion abierta
				String onBlur = "MM_jumpMenuURL_CalificarEscAbierta('"+pathActualizarCalificacion+"','"+nombreSelect+"_CA','"+divAct+"')";
				htmlCalif += TagsHTML.inputTextEvento(nombreSelect+"_CA", "",(nota!=null)?nota:"", "", "", "",onBlur,"", "100", "Ingrese nota",false,"",false,false);
			}
			//\n (para que el html generado sea mas limpio)		
			html+= ("        <td > ")+htmlEstado+(" </td><td> ")+htmlCalif+(" </td>\n");
			return html;	
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLValorCalificacion"); 
		}									
		return html;
	}
	
	
	/**
	 *  Genera la ventana modal con los select de Estado y Calificacion de la tabla de "Calificar Todo".
	 *  Se asigna la misma nota o estado a todos los trabajos que se seleccionen.
	 */	
	protected String generarHTMLValorCalificacionGeneral(TipoCalificacion tipoCalificacion, ValorCalificacion valorCalificacion, String nombreSelect,Actividad actividad, boolean recibidos) throws Exception
	{
		String html = "";
		String htmlCol2 = "";
		String htmlCol3 = "";
		
		try
		{
			//Creo cada uno de los select para la calificacion y luego se pasan como los elementos de la ventana modal
			String opciones = "";
			// The bulk modal passes false for the SOLO_NOTA flag, whatever the activity type is.
			Vector califGenericas = controlActividades.getEstadosCalificacionGenericos(recibidos,actividadComisionIndividual(actividad.getId()),false);			
			// Both selects start with an empty "Seleccionar..." option, preselected. This lets the
			// modal tell apart "no change" from a real choice.
			opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect("", "Seleccionar...", true);
			
			//todos los estados menos CALIFICADO
			for(int i=0;i<califGenericas.size();i++){
				EstadoCalificacion estCalificacion = (EstadoCalificacion) califGenericas.elementAt(i);								
				if (estCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.CALIFICADO)!=0){						
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect(estCalificacion.getId().toString(), estCalificacion.getNombre(), false);
				}
			}
					
			htmlCol2 += TagsHTML.inputSelect(nombreSelect+"_estado", "","", "mostrarDatosRehacer('parent',this)" ,"","",false,"",false, opciones);
			
			
			// This assignment also feeds generarHTMLValorCalificacion, which reads the same field.
			valorCalificacionSinCalificar = controlActividades.getValorCalificacionFinCalificar();

    		ContenidoActualizarCalificacion actCalificacion = new ContenidoActualizarCalificacion(pagina);
    		String pathActualizarCalif = actCalificacion.getPathNombrePagina()+"&idGuardandoCalificacionActividad=RecibirYEvaluar";
			
			// verifNotas tells the client check whether to validate a free-text grade (ABIERTA) or
			// the selected value.
			boolean verifNotas = true; //Si se usan las notas en calificacion generalizada
			if((tipoCalificacion == null) || (tipoCalificacion.getNombre().compareTo(TIPOS_CALIFICACION.ABIERTA) != 0) ){
							
				String opcionesC = UtilsGenerarHtml.genererarHtmlOpcionSelect("", "Seleccionar...", true);
				opcionesC +=UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalificacionSinCalificar.getId().toString(), valorCalificacionSinCalificar.getNombre(), false);				
								
				//lleno los demas valores posibles
				if (tipoCalificacion != null) {
					Iterator iter = controlActividades.getValoresTipoCalificacion(tipoCalificacion.getId()).iterator();				
					while (iter.hasNext()) {
						ValorCalificacion valorCalif = (ValorCalificacion) iter.next();											
							opcionesC +=UtilsGenerarHtml.genererarHtmlOpcionSelect(valorCalif.getId().toString(), valorCalif.getNombre(), false);										
					}
				}
				htmlCol3 += TagsHTML.inputSelect(nombreSelect+"_calif", "", "","mostrarDatosRehacer('parent',this)", "","", false,"",false, opcionesC);							
				verifNotas = false;
			}
			else{// en este caso es en el que se hace calificacion abierta
				htmlCol3+= TagsHTML.inputText(nombreSelect+"_CA", "","", "", "100", "", false,"",false,false);
				verifNotas = true;
			}
			
			/* aqui empieza la ventana modal con todos los valores de las opciones para las notas*/
			String htmlModal = "";
			
			//Hidden para guardar posteriormente los ids de las notas a calificar
			htmlModal += TagsHTML.inputHidden("idsNotasCalificar",  "", "");
			
			//Columnas para seleccion de las notas
			htmlModal +=  UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Ingrese un estado o nota","",htmlCol2,true,true,htmlCol3);
			
			//recuadro oculto para indicar la fecha de prorroga
			htmlModal += "<div id=\"recuadroProrroga\" style=\"display:none\" >";
			
			//fecha limite por defecto
			Timestamp fechaLimite = Utils.hoySqlDate24Horas();
			String fecFin = Utils.getStrSqlDate(fechaLimite) + " " + Utils.getHoraTimestamp(fechaLimite);
			
			htmlModal +=  jQueryUIPlugins.getHTMLScriptFechaYHora("diaProrrogaGral", fechaLimite, null, null);
			htmlModal +=  UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Dia y hora final","diaProrrogaGral",
					TagsHTML.inputTextFecha("diaProrrogaGral", "", fecFin, false, false, false),
					true, true,"");
			htmlModal += "</div>";
			
			htmlModal += "<center><input name=\"enviarPuntaje\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" id=\"puntaje\" value=\"Calificar\" "
				 + "onClick=\"verificandoNotasModal("+verifNotas+",'"+pathActualizarCalif+"','tablaRecibirYEvaluar');\" /></center>\n";
			html+= UtilsGetHtmlResponsivo.getHTMLVentanaModal("calificacionMasiva",70,"Calificar los trabajos seleccionados",htmlModal);
								
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "generarHTMLValorCalificacionGeneral"); 
		}									
		return html;
	}
}
