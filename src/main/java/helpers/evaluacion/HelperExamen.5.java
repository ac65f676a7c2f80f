package helpers.evaluacion;
import cliente.pagina.contenido.evaluacion.docente.ContenidoCrearExamen;
import cliente.pagina.contenido.evaluacion.docente.ContenidoVerExamen;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;
import java.util.Set;
import java.util.Vector;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Examen;
import persistencia.dominio.PreguntaEx;
import server.evaluacion.ControlExamen;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperExamen extends HelperEvaluacion {

	protected ControlExamen controlE = new ControlExamen(persistencia);

	/**
	 * Builds the question-management block of an exam's edit page; nuevaAct true omits the
	 * finish-evaluation button. Any exception is passed to Utils.generarExcepcion, and whatever
	 * HTML was built up to that point is returned.
	 */
	public String  getHTMLTablaPreguntasExamen(Long idExamen, boolean nuevaAct ) throws Exception{
		String html= new String(" ");
		try{

			Examen examen=(Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen",  idExamen);

			// Runs before the questions are read, so the order used below and the ids stored in
			// the session reflect the checked ordering.
			controlE.verificarOrdenPreguntasYReordenar(idExamen);

			Set preg=examen.getPreguntas();
			boolean tienePreg= !preg.isEmpty();

			html+="<div id=\"tablaPreguntasEval\" >\n";
			html+="<fieldset>\n";
			html+="<legend>Borrar y modificar preguntas</legend>\n";
			ContenidoCrearExamen contenidoCrearExamen= new ContenidoCrearExamen(this.pagina);
			Vector idPreguntas= new Vector();
			Vector tipoPreg= new Vector();
			if (tienePreg){

				Vector preguntas= new Vector();
				// With categories, questions are grouped per category in the order the categories
				// are returned, and uncategorized questions always come last.
				if (examen.isConPregCategorias())   {
					Vector categorias= controlE.obtenerCategoriasEvaluacion(idExamen,"Examen");
					for (int j=0; j<categorias.size(); j++){
						CategoriaPregunta cp=(CategoriaPregunta)categorias.elementAt(j);
						Vector p1=controlE.obtenerPreguntasDeCategorias(cp.getId(), idExamen,"Examen");
						if (p1.size()>0) {
							// Shuffling happens inside each category only, so questions never move
							// across category groups; the exam's total question count is passed
							// along with each group.
							if (examen.isPregsAleatorias())
								p1=ordenarPreguntasAleatoriasObligatoriasEvConCateg(p1, idExamen, preg.size());
							preguntas.addAll(p1);
						}
					}
					Vector p2=controlE.obtenerPreguntasSinCategorizar(idExamen,"Examen");
					if (p2.size()>0) {
						if (examen.isPregsAleatorias())
							p2=ordenarPreguntasAleatoriasObligatoriasEvConCateg(p2, idExamen, preg.size());
						preguntas.addAll(p2);
					}
				}
				else{
					if (examen.isPregsAleatorias())
						preguntas=controlE.ordenarPreguntasEvaluacionAleatoriasObligatorias(preg,idExamen);
					else{
						preguntas=controlE.ordenarPreguntasEvaluacion(preg,idExamen);
					}
				}


				// Loop is 1-based for positions; elementAt uses pos-1. The two vectors stay
				// parallel: index i of idPreguntas and tipoPreg describes the same question, in
				// display order.
				for (int pos=1; pos <= preguntas.size(); pos++){ //for each evaluated question
					PreguntaEx pregunta= (PreguntaEx) preguntas.elementAt(pos-1);
					idPreguntas.addElement(pregunta.getId());
					tipoPreg.addElement(pregunta.getTipoPreg());
				}

				html +=this.getHTMLTablaPreguntas("Examen", idExamen, preguntas, examen.isPregsAleatorias(), examen.isConPregCategorias(), contenidoCrearExamen.getPathNombrePagina());

				// The session keeps the ids and types in the order just shown; they are only
				// replaced when the exam has questions, so an empty exam leaves any earlier values
				// in place.
				this.pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_PREGUNTAS, idPreguntas);
				this.pagina.getSession().setAttribute(PARAMETROS_PAGINAS.TIPOS_PREGUNTAS, tipoPreg);


			}else{
				//El examen no tiene preguntas
				html+="<p>El examen no posee preguntas</p>\n";
			}

			// Categories are fetched again here because this table is shown even when the exam has
			// no questions.
			if (examen.isConPregCategorias()) {
				//obtenerCategoriasEvaluacion
				Vector categorias= controlE.obtenerCategoriasEvaluacion(idExamen,"Examen");
				if (categorias.size()>0){
						html+=this.getHTMLTablaCategorias("Examen", idExamen,categorias,contenidoCrearExamen.getPathNombrePagina());
					 }
				else{
						html+="<p>El examen no posee categorias</p>\n";
					 }
			}


			html+=getHTMLDatosPuntajes(idExamen,true,"Examen",examen);


			// Print and preview buttons only appear when there is at least one question.
			if (tienePreg){

				String paginaIr=pagina.getPathPaginas()+"generar_pdf.jsp?"+PARAMETROS_PAGINAS.ARCHIVO_IMPRIMIR+"=Examen_DescargaDatos"+"&"+PARAMETROS_PAGINAS.ID_EVALUACION+"="+idExamen+"&"+PARAMETROS_PAGINAS.TIPO_EVALUACION+"=Examen";
				html+="<div id=\"actualizarArchivoImprimir\"></div>";
				ContenidoVerExamen contenidoVerExamen= new ContenidoVerExamen(this.pagina);
				String popUpVistaDocente="popUp('"+contenidoVerExamen.getPathNombrePagina()+"&"+ PARAMETROS_PAGINAS.ID_EVALUACION+"="+idExamen+"&exAutoex=true&vistaEvaluacion=Docente','ExamenDocente')";
				ContenidoVerExamen contenidoVerExamenAl= new ContenidoVerExamen(this.pagina);
				String popUpVistaAlumno="popUp('"+contenidoVerExamenAl.getPathNombrePagina()+"&"+ PARAMETROS_PAGINAS.ID_EVALUACION+"="+idExamen+"&exAutoex=true&vistaEvaluacion=Alumno','ExamenAlumno')";
				html= html+UtilsGetHtmlResponsivo.getHTMLTresBotonesIguales(TagsHTML.botonSubmenu("", "", "", ICONO_FA.IMPRIMIR, "Imprimir detalles", "generarArchivoPdf('"+paginaIr+"');", false, ""), TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Examen", popUpVistaDocente, false, ""), TagsHTML.botonSubmenu("", "", "", ICONO_FA.BUSCAR, "Ver Examen Alumno", popUpVistaAlumno, false, ""));

			}
			html+="</fieldset>\n <br/>\n";

			if (!nuevaAct){
				html+=super.getHTMLBotonFinalizarEvaluacion("Examenes",idExamen);
			}

			html+="</div>\n";
		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLTablaPreguntasExamen");
		}
		return html;
	}







	/**
	 * Read-only summary of the exam's general settings; advertencia adds a notice that the date is
	 * only tentative until the exam is published.
	 */
	public String getHTMLDatosGeneralesExamenLectura(Examen examen, boolean advertencia) throws Exception{
		String html= "";
		try{

			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre", examen.getNombre(), false, "");

			html+=getHTMLDGVerEditarDesdeComision(examen);
			html+=getHTMLDGVerFechasDePublicacion(examen);

			if (advertencia)
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("", "<div class='alert alert-danger' role='alert'>  Esta fecha es tentativa, será reservada una vez que se haya Publicado el examen.  </div>", false, "");

			html+=getHTMLDGVerCierreAutomatico(examen);



			String duracion="";
			if (examen.isTemporizado()){
				String hrD= String.valueOf(examen.getDuracion().getHours());
				String minD= String.valueOf(examen.getDuracion().getMinutes());

				// Pads to two digits, e.g. a 1h05m duration shows "Hora: 01 Minutos: 05".
				if (examen.getDuracion().getHours()<10)
					hrD="0"+examen.getDuracion().getHours();
				if (examen.getDuracion().getMinutes()<10)
					minD="0"+examen.getDuracion().getMinutes();

				duracion+=" Hora: "+hrD+ " Minutos: "+minD+" \n";
			}else
				duracion+=" Sin tiempo limite\n";

			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Duraci&oacute;n", duracion, false, "");


			// The warning time only matters when the exam can end on its own, either from a timer
			// or from automatic submission by date.
			if (examen.isTemporizado() ||  examen.isEntregaAutomaticaFecha()){
				String adv="";
				// Seconds are padded by hand, e.g. 7 seconds becomes ":07" and 42 stays ":42".
				if (examen.getTpoAdvertencia().getSeconds()>9)
					adv+=Utils.getHoraTimestamp(examen.getTpoAdvertencia())+":"+ examen.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.\n";
				else
					adv+=Utils.getHoraTimestamp(examen.getTpoAdvertencia())+":0"+ examen.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.\n";

				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Avisarle al alumno", adv, false, "");
			}


			// A passing grade of 0 is treated as unused and shown as "Sin Uso".
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nota para aprobar", examen.getNota()!=0?String.valueOf(examen.getNota()):"Sin Uso", false, "");
      html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Ver notas desde", "D&iacute;a: "+Utils.getStrSqlDate(examen.getVerNotasDesde())+"&nbsp;&nbsp;Hora: "+Utils.getHoraTimestamp(examen.getVerNotasDesde()), false, "");
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Mostrar respuestas correctas al alumno", examen.isMostrarRtasAlumno()?"Si":"No", false, "");


			html+=getHTMLDGVerVisualizacionPreguntas(examen);

			html+=getHTMLDGVerPreguntasAleatorias(examen);

			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alcance", examen.isAlcanceAlgunos()?"Para algunos alumnos":"Para todos los alumnos", false, "");

			// The student list is shown only when the exam is limited to some students.
			if (examen.isAlcanceAlgunos()) {
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Alumnos", getHTMLVerPersonasCompartir(examen.getAlumnos(),"verAlumnosAlcance"), false,"");
			}

			html+=getHTMLDGVerCompartirYDescripcion(examen);


		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLDatosGeneralesExamenLectura");
		}
		return html;
	}

	/**
	 * Full read-only view: the general data inside its own fieldset, followed by the exam view
	 * itself.
	 */
	public String   getHTMLVerExamenLectura(Long idEval) throws Exception{
		String html= "";
		try{
			Examen examen=(Examen) this.persistencia.getObjectoPorId("persistencia.dominio.Examen", idEval);
			html+="<fieldset>\n";
			html+="<legend>Datos Generales del Examen</legend>\n";

			html+= getHTMLDatosGeneralesExamenLectura(examen,false);

			html+="</fieldset>\n <br/>\n";

			html+= getHTMLVerExamen(idEval,true);

		}
		catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java", "getHTMLVerExamenLectura");
		}
		return html;
	}

}
