package helpers.evaluacion;
import cliente.pagina.PaginaComision;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoEstadisticasExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TIPO_PERMISOS;
import java.util.Date;
import java.util.Vector;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Examen;
import server.evaluacion.ControlExamen;

import utils.ManejoString;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**
 * Builds the teacher-facing exam list for an aula or comision page; rows are rendered as HTML
 * strings and handed to a jQuery table script keyed on the table id "examen".
 */
public class HelperExamen extends HelperEvaluacion  {
	protected ControlExamen controlE = new ControlExamen(persistencia);

	
	/**
	 * Only the exact string TIPO_PERMISOS.ESCRITURA enables the delete column, the create-exam
	 * link at the end and the editing links; any other permission yields read-only rows. Any
	 * exception is passed to Utils.generarExcepcion and whatever HTML was built so far is
	 * returned.
	 */
	public String getHTMLTablaExamenes(String permiso) throws Exception{
		String html="";
		try{
			boolean escr=permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0;
			html+="<a name=\"Examenes\" id=\"Examenes\"></a>"; 
			html+="<fieldset>\n";
			html+="<legend>Ex&aacute;menes</legend>\n";
			String infoHelp="Los Ex&aacute;menes tienen como objetivo comprobar, por parte del docente, los conocimientos que poseen los alumnos sobre un "+
					"determinado tema. <br/>En la sección de Notas por cada alumno se podrá calificar el examen si fuera necesario, "+
					"se podrá observar la nota obtenida, las respuestas brindadas, y datos estadísticos respecto a la realización del examen. "+
					"También se puede descargar una versión impresa para alumnos que no pudieran efectuar el examen de manera online.";

			html+=UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajeInfo("Información de examenes",infoHelp);
			//btn nuevo archivo
			ContenidoCrearExamen contenidoCrearExamen=new ContenidoCrearExamen(pagina);
			html+=TagsHTML.botonSubmenu("", "","Crear Examen" , ICONO_FA.NUEVO_ARCHIVO, "Crear Examen", "MM_goToURL('parent','"+contenidoCrearExamen.getPathNombrePagina()+"')", false,"Crear Examen");
			html+="<br/><br/>";
			
			// On a comision page the list holds the aula-level exams first, followed by the
			// comision's own exams, so idAula is swapped for the comision id only for the second
			// query. On any other page exams starts empty and only the aula's exams are added.
			Long idAula=pagina.getIdAula();
			Vector exams=new Vector();
			if ( pagina instanceof PaginaComision){
				idAula=pagina.getIdComision();
				exams=controlE.getExamenesAula(pagina.getIdAula()); //examenes de todo el aula
			}
			exams.addAll( controlE.getExamenes( idAula ));
			if (exams.size()>0){ 
				html+="<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_GRIS+";\"><label>Examenes NO Publicados</label></li>\n" +
						"</ul>\n";
				String[] columnas={"Nombre","Fecha Inicio","Fecha L&iacute;mite","Duración","Estado","Alcance","Eliminar"};
				// Column indices here count the hidden idObj column, so targets 2 and 3 are the
				// start and end date columns; adding or moving a column before them shifts these
				// indices.
				String ordenTipo=" { \"type\": \"date-euro\", targets: 2 },{ \"type\": \"date-euro\", targets: 3 }";
				ContenidoEstadisticasExamen notas=new ContenidoEstadisticasExamen(pagina);
				String hrefNotas=notas.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"=";
				String paginaEliminar=pagina.getVistaContenido().getPathNombrePagina()+
						"&"+PARAMETROS_PAGINAS.ACCION_EX+"="+ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN+"&"+
						ACCIONES_A_REALIZAR.ELIMINAR_EXAMEN+"=";
		        // The delete action is offered only where the last cell reads exactly 'Si', so the
		        // Si/No text written per row drives whether a row can be deleted.
		        html+=jQueryUIPluginsTablas.getHTMLScriptTabla("examen", true, false, true, columnas, 2, 
		        		ordenTipo , false, true, false, pagina.getPathRaiz(), false, false, false, false, false, false, false, "",escr, 
		        		jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion("Eliminar", "=='Si'", paginaEliminar, "", "Examenes", ""), true,
		        		jQueryUIPluginsTablas.nuevoBoton("Notas", jQueryUIPluginsTablas.accionJSRedireccionar("visualizar las notas", hrefNotas,false, "")));
		        html+="<table class=\""+ESTILOS_CSS.TABLAS+"\" id=\"examen\"  width=\"100%\" >\n";
			
				html+=" <thead>\n";
				html+="  <tr>\n";
				// The first column carries the exam id that the delete and Notas actions read; it
				// must stay first and must be emitted for every row.
				html+="    <th width=\"27%\">idObj</th>\n";
				html+="    <th width=\"27%\">Nombre</th>\n";
				html+="    <th width=\"15%\">Fecha Inicio</th>\n";
				html+="    <th width=\"15%\">Fecha L&iacute;mite</th>\n";
				html+="    <th width=\"15%\">Duración</th>\n";
				html+="    <th width=\"20%\">Estado</th>\n";
				html+="    <th width=\"12%\">Alcance</th>\n";
				// The Eliminar header exists only with write permission, and rows emit their last
				// cell under the same condition, so header and body column counts stay aligned.
				if (escr) html+="    <th width=\"5%\">Eliminar</th>\n";
				html+="  </tr>\n";
				html+=" </thead>\n";
				html+=" <tbody>\n";
				Date hoy=new Date();
				AulaCompuesta aula=(AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.AulaCompuesta",pagina.getIdAula());
				for (int i=0;i<exams.size();i++){
					Examen examen=(Examen)exams.elementAt(i);
					String estiloFila=ESTILOS_CSS.FILA_TABLA_DEFECTO;
					if (!examen.isPublicado()) estiloFila=ESTILOS_CSS.FILA_TABLA_GRIS;
					html+="  <tr class=\""+estiloFila+"\" >\n";
					html+="    <td>"+examen.getId()+"</td>";
					html+="    <td>";
					String nombrEx=ManejoString.reduceNombre(examen.getNombre(), 40);
					// A comision teacher with write permission still cannot edit an aula-level
					// exam unless that exam allows editing from the comision; this flag also
					// forces the delete cell to "No".
					boolean modoEdicion=escr;
					//si soy docente comisión
					if(escr && pagina instanceof PaginaComision){
						if (examen.isEnNivelAula() && !examen.isEditarDesdeComision() )
							modoEdicion=false;
					}
					String duracion="";
					// Duration is read as hours and minutes of a Date and zero-padded to two
					// digits, e.g. 1 h 5 min shows as "01 hr. 05 min.".
					if (examen.isTemporizado())	{
						String hrD=String.valueOf(examen.getDuracion().getHours()); 
						String minD=String.valueOf(examen.getDuracion().getMinutes());  
						if (examen.getDuracion().getHours()<10) hrD="0"+examen.getDuracion().getHours();
						if (examen.getDuracion().getMinutes()<10) minD="0"+examen.getDuracion().getMinutes();
						duracion+=hrD+" hr. "+minD+" min. \n";
					}
					else duracion+=" Sin tiempo limite\n";
					if (modoEdicion){ //DOCENTE CON EDICION
						if (examen.isPublicado()){
							int cantRealiz=controlE.cantidadRealizacionesExamen(examen.getId());
							ContenidoGestionDocente contenidoVerEx = new ContenidoGestionDocente(pagina);
							html+="<a href=\""+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+
									"&exAutoex=true"+"&vistaEvaluacion=DocenteEscritura\" class=\"hipertexto\">";
							html+=nombrEx+"</a></td>\n";	
							// The start date is shown only for automatic publication; otherwise
							// the cell stays blank so the column count per row is unchanged.
							if (examen.isPublicacionAutomatica())
								 html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(examen.getFechaHoraInicio())+"</td>\n";		
							else
								html+="<td>&nbsp;</td>";
							html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"</td>\n";
							html+="    <td>"+duracion+"</td>";
							// While a published exam's deadline is still ahead it can be turned
							// back into a draft, but only if no student has finished it; once one
							// has, or once the deadline has passed, the status is shown without a
							// link.
							if (examen.getFechaHoraFin().after(hoy)){
								if (controlE.hayExamenesFinalizadosAlumno(examen.getId())){ //para ocultar se debe evluar la cantidad de alumnos q lo 
									//rindieron (si no lo rindio nadie se puede ocultar, si uno o mas alumnos lo finalizaron no se puede)	
									html+="    <td>"+
											TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "blue")+
											"&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")  </td>\n";
								}
								else{
									String href =pagina.getVistaContenido().getPathNombrePagina()+
											"&"+PARAMETROS_PAGINAS.ACCION_EX+"="+ACCIONES_A_REALIZAR.OCULTAR_EXAMEN+"&IdEvalPublOcult="+examen.getId()+"#Examenes";
									html+="    <td>\n";
									html+="      <a href=\""+href+"\">"+
											TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "green")+"</a>\n";
									html+="      <a href=\""+href+
											"\" class=\"hipertexto\" style=\"color:#464646;text-decoration: none;\"  onMouseOver=\"this.style.cssText='color:#464646;text-decoration:underline;'\"  onMouseOut=\"this.style.cssText='color:#464646;text-decoration: none;'\" title=\"Examen publicado. Click para obtener borrador\" >&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")</a>";
									html+="    </td>\n";
								}
							}else{
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.ALUMNOS, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;Publicado("+cantRealiz+")   </td>\n";
							}
						}else{ //no publicado, puede editar ahora si o si
							html+="<a href = \""+contenidoCrearExamen.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EXAMEN+
									"="+examen.getId()+"&NoEditable=true\">"+
									nombrEx+"</a></td>\n";
							
							//verifica si esta listo para publicar
							String msjFaltaPublicar="";
							boolean condicion;
							// With random questions, readiness is delegated to ControlExamen;
							// otherwise the exam counts as ready only when the assigned score
							// totals exactly 10, compared as a double.
							if (examen.isPregsAleatorias()){
								condicion=controlE.verificarExamenAleatorio(examen.getId(),"Examen");
								msjFaltaPublicar=controlE.mensajeFaltaPublicarExamenAleatorio(examen.getId(),"Examen");
							}
							else {
								double notamaxima=controlE.cantPuntajeAsignado(examen.getId(),true);
									condicion=(notamaxima==10);
									msjFaltaPublicar+="Falta asignar una puntuación total de 10 puntos.\n";
							}
							// A deadline that is already past adds a red warning icon next to the
							// end date of the draft.
							boolean fechaCorr=hoy.before(examen.getFechaHoraFin());
							String imgAdvFechaPublic="";
							if (!fechaCorr){
								msjFaltaPublicar+="Debe cambiar la fecha límite de realización.\n";
								imgAdvFechaPublic=TagsHTML.icon(ICONO_FA.ALERTA, 1, "", "Fecha de finalización caducada", "color:red");
							}
							if (examen.isPublicacionAutomatica())
								html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(examen.getFechaHoraInicio())+"</td>\n";		
							else
								html+="<td>&nbsp;</td>";
							html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+imgAdvFechaPublic+"</td>\n";	
							html+="    <td>"+duracion+"</td>";

							// Ready drafts show "Listo Para Publicar"; all others show "En
							// Construcción". The accumulated msjFaltaPublicar text is not written
							// into the row.
							if (condicion){
								html+="    <td>\n";
								html+=TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "green")+
										"    &nbsp;&nbsp;&nbsp;Listo Para Publicar</td>\n";
							}else{ //no completo preguntas, no puntuación	
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.EDITAR, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;En Construcci&oacute;n </td>\n";
							}	
						}
					}else//DOCENTE sin EDICION
						{
						// Read-only teachers open the exam in a popup window named ExamenDocente
						// instead of the editing page.
						ContenidoVerExamen contenidoVerEx = new ContenidoVerExamen(pagina);
						html+="<a href=\"javascript:popUp('"+contenidoVerEx.getPathNombrePagina()+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+examen.getId()+
								"&exAutoex=true"+"&vistaEvaluacion=DocenteLectura','ExamenDocente')\" class=\"hipertexto\">";
							 
						html+=nombrEx+"</a></td>\n";	
						if (examen.isPublicacionAutomatica())
							html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraInicio())+" "+Utils.getHoraTimestamp(examen.getFechaHoraInicio())+"</td>\n";		
						else
							html+="<td>&nbsp;</td>";
						html+="    <td>"+Utils.getStrSqlDate(examen.getFechaHoraFin())+" "+Utils.getHoraTimestamp(examen.getFechaHoraFin())+"</td>\n";
						html+="    <td>"+duracion+"</td>";
						if (examen.isPublicado()) {
							html+="    <td>";
							html+=TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.USUARIOS, "black", "blue")+
								"&nbsp;&nbsp;&nbsp;Publicado"; 
							html+="    </td>\n";
						}else {
							String msjFaltaPublicar="";
							boolean condicion;
							if (examen.isPregsAleatorias()){
								condicion=controlE.verificarExamenAleatorio(examen.getId(),"Examen");
								msjFaltaPublicar=controlE.mensajeFaltaPublicarExamenAleatorio(examen.getId(),"Examen");
							}
							else {
								double notamaxima=controlE.cantPuntajeAsignado(examen.getId(),true);
									condicion=(notamaxima==10);
									msjFaltaPublicar+="Falta asignar una puntuación total de 10 puntos.\n";
							}
							if (condicion){
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.CHECK, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;No publicado</td>\n";
							}else{ //no completo preguntas, no puntuación
								html+="    <td>"+
										TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO, ICONO_FA.EDITAR, "black", "blue")+
										"&nbsp;&nbsp;&nbsp;En Construcci&oacute;n</td>\n";
							}
						}
					}
					// Scope is "Aula" or "Comision", with "-Algunos" appended when the exam
					// targets only some students, e.g. "Aula-Algunos".
					String alcance="Comision";
					if(examen.isEnNivelAula()) alcance="Aula";
					if(examen.isAlcanceAlgunos()) alcance+="-Algunos";
					html+="    <td>"+alcance+"</td>";
			        if (escr){
			        	if (modoEdicion){
			        		// Deletion also depends on the aula and the exam's end date as judged
			        		// by Utils.sePuedeEliminar; only the text "Si" enables the delete
			        		// action.
			        		if (Utils.sePuedeEliminar(aula, examen.getFechaHoraFin()))
			        			html+="    <td>Si</td>\n";
			        		else
			        			html+="    <td>No</td>\n";
			        	}
			        	else html+="    <td>No</td>\n";
			        }
			        	
					html+="  </tr>\n";
				}
				html+=" </tbody>\n";
				html+="</table>\n";
			}else 
				html+="	No hay ex&aacute;menes para mostrar\n";
			html+="<p> &nbsp; </p>\n";
			if (escr) html+=getHTMLLinkCrearEx();
			html+="</fieldset>\n <br/>\n";
		 }catch(Exception ee){Utils.generarExcepcion(ee,getClass().getSimpleName()+".java","getHTMLTablaExamenes");}
		return html;
	}
	
	
}
