/*
 * Builds the secretaría page that assigns the students of a compound classroom to its commissions,
 * and saves the choices posted back from it. generarHtmlDividirEnComisiones is the entry point:
 * when the request carries grabarDatos "S" it first saves through grabarComisionesAlumnos and
 * creates grades for new participants, then renders the form. generarHTMLAlumnosCatedra draws one
 * table row per student, colors it with classSegunComisiones and fills it with checkboxes from
 * generarHTMLSelectDividirComisiones. The names it writes (alumnoN, comisionesN, cantidadAlumnos)
 * are the ones grabarComisionesAlumnos reads back, so the row index ties rendering and saving
 * together. Each method catches its own exceptions and hands them to Utils.generarExcepcion.
 */
package helpers.administracion;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.Persona;

import server.actividades.ControlActividades;
import server.administracion.ControlAdministracion;
import server.aula.ControlAula;
import server.evaluacion.ControlEvaluacion;
import server.inscripcionOnLine.ControlInscripcionOnLine;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

public class HelperAsignacionEnComisiones extends Helper{
	ControlAdministracion controlAdministracion=null;
	
	public HelperAsignacionEnComisiones(Pagina pagina){
		super(pagina);
		
		// Built once per helper on the persistence object inherited from Helper.
		controlAdministracion=new ControlAdministracion(persistencia);
	}
	
	
	/**
	 * 
	 * generarHTMLAlumnosCatedra
	 * 
	 * @param idCatedraSelect
	 * @return html
	 */
	public String generarHTMLAlumnosCatedra(Long idCatedraSelect) throws Exception{
		String html = "";
		try{
			
			Vector participantes = null;
			Set comisiones = null;
			// The id must name an AulaCompuesta, since the cast on the next line needs it;
			// otherwise the exception is caught below and an empty string is returned.
			Aula aula =(Aula)persistencia.getObjectoPorId(Aula.class.getName(),idCatedraSelect);
			comisiones = ((AulaCompuesta)aula).getAulas();

			int i=0;
			Object[] com = new Object[comisiones.size()];
			com = comisiones.toArray();
			i=0;
			
			ControlAula controlAula = new ControlAula(persistencia);
			participantes = new Vector();
			// By default all participants of the compound course are listed.
			participantes = controlAula.getParticipantes(idCatedraSelect);
			
			String soloNuevos = pagina.getParameter("MostrarAlumnos");
			// With MostrarAlumnos=Nuevos the list is replaced by the newly enrolled participants,
			// looked up with the page's current aula and persona ids rather than idCatedraSelect.
			if(soloNuevos != null && soloNuevos.compareTo("Nuevos") == 0) {
				ControlInscripcionOnLine controlInscripcionOnLine = new ControlInscripcionOnLine(persistencia);
				participantes = controlInscripcionOnLine.alertaNuevoInscripto(pagina.getIdAula(), pagina.getIdPersona());
			}
			
			int k=0;
			int j=0;
			Long idPersonaActual= new Long(0);
			String datosHidden = "";
			
			Enumeration enumeration =participantes.elements();
			
			// The script is bound by id to the table opened on the next line, so both ids must
			// stay identical.
			html+=
			jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaDistribucionComisiones",true,0,true,pagina.getPathRaiz());

			html+="  <table id=\"tablaDistribucionComisiones\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' >";
			html+="    <thead><tr><th width=\"40%\" >Persona</th><th width=\"20%\" >Comisiones</th><th>Seleccionar Comisiones</th></tr></thead><tbody>";
			

			while(enumeration.hasMoreElements())
			{
				final Participante par =(Participante)enumeration.nextElement();
		
				// Only rows with a person of the user type Alumno are listed. k
				// counts only those rows, so the form indexes stay dense (0..k-1) even when other
				// participants are skipped, and j is not used for field names.
				if((par.getPersona()!=null)&&(par.getTipoUsuario().getNombre().compareTo(TIPO_USUARIOS.ALUMNO)==0))
				{
					idPersonaActual=par.getPersona().getId();							
							
					// Element 0 is the row's CSS class and element 1 the text for the Comisiones
					// column.
					final Vector datosCom = classSegunComisiones(idCatedraSelect,par);
					
					html+="<tr class=\""+datosCom.elementAt(0)+"\" >";
					html+="<td style=\"text-align:right\" >"+par.getPersona().getNombreYApellido()+"</td>"
							+ "<td>"+datosCom.elementAt(1)+"</td>"
							+ "<td >"+generarHTMLSelectDividirComisiones(idCatedraSelect,par,k)+"</td>";
					
					// Hidden ids are gathered apart and appended after the closing table tag, so
					// they stay outside the table markup.
					datosHidden += TagsHTML.inputHidden("alumno"+k,"", par.getPersona().getId().toString() );
					
					html+="</tr>";
					
					k++;
				}
				j++;
			}
			html += "  </tbody> </table>";
			// Tells the save step how many alumnoN fields to read; for example, 5 participants of
			// which 3 are students give alumno0..alumno2 and cantidadAlumnos 3.
			html += TagsHTML.inputHidden("cantidadAlumnos","", String.valueOf(k));
			html += TagsHTML.inputHidden("idCatedraSelect","", String.valueOf(idCatedraSelect));
			html += datosHidden;
			
		}catch(Exception ee)
		{
			// On failure the markup built up to that point is still returned.
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLAlumnosCatedra");
		}
		return html;
	}
	
	
	
	
	/**
	 * 
	 * generarHTMLSelectDividirComisiones
	 * 
	 * @param idCurso
	 * @param participante
	 * @param indiceNombre
	 * @return html
	 */
	private String generarHTMLSelectDividirComisiones(Long idCurso,Participante participante,int indiceNombre) throws Exception{
		String html = "";
		try{
			AulaCompuesta aulac =null;
			Vector comisiones = null;
			Aula aulaActual = null;
			String htmlOptions = "";
			ParticipanteComision participanteComision = null;
			
			aulac = (AulaCompuesta)persistencia.getObjectoPorId(Aula.class.getName(),idCurso);
			// Commissions are the Aula records whose aulaCompuesta is this course, sorted by
			// nombre, so the checkbox positions h are the same on every render.
			comisiones = persistencia.getObjectosPorClaseYFiltro(Aula.class.getName(),"nombre","aulaCompuesta.id=="+aulac.getId(),true);
			
			for(int h=0; h<comisiones.size(); h++)
			{
				aulaActual = (Aula)comisiones.elementAt(h);
				String controlJS = "";
				boolean checked = false;
				try{
				 // elementAt(0) throws when the participant has no assignment to this commission;
				 // the catch below treats that as an unchecked box.
				 participanteComision = (ParticipanteComision)persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),"participante.persona.apellido","comision.id=="+aulaActual.getId()+"&& participante.id=="+participante.getId()).elementAt(0);
				 
					 // The query already filters on this commission id, so any row found takes the
					 // checked branch.
					 if(participanteComision.getComision().getId().compareTo(aulaActual.getId())==0)
					 {
						 controlJS = "controlAlumnoCambioDeComision('comisiones"+indiceNombre+"_"+h+"',this.form,true)";
						 checked = true;
					}else
					{
						controlJS = "controlAlumnoCambioDeComision('comisiones"+indiceNombre+"_"+h+"',this.form,false)";
					}
				} catch(Exception e)
				{ 
					 controlJS = "controlAlumnoCambioDeComision('comisiones"+indiceNombre+"_"+h+"',this.form,false)";
				}
				// All boxes of one row share the name comisiones{indice} and carry the commission
				// id as value; for example row 2, second commission gets the id comisiones2_1.
				htmlOptions +=  TagsHTML.inputCheckbox("comisiones"+indiceNombre+"_"+h, "comisiones"+indiceNombre,aulaActual.getId().toString(), "", controlJS, "", "", checked, "",false,aulaActual.getNombre());
			
			}
			// The "Todas" box is placed before the individual boxes and calls seleccionComisiones
			// with the row index.
			html +=  TagsHTML.inputCheckbox("todasComisiones"+indiceNombre, "","Todos","", "seleccionComisiones('"+indiceNombre+"')", "", "", false, "background:"+ESTILOS_CSS.COLOR_CELESTE,false,"Todas");
			html+= htmlOptions;
		}catch(Exception ee)
		{
			Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLSelectDividirComisiones");
		}
		return html;
	}
	
	
	
	
	/**
	 * 
	 * generarHtmlDividirEnComisiones
	 * 
	 * @param pathImagen
	 * @return html
	 */
	public String generarHtmlDividirEnComisiones(String pathImagen) throws Exception{
		String html = "";
		try{
			String grabarDatos =pagina.getParameter("grabarDatos");
			String cantAlumnosStr = "";
	
			cantAlumnosStr = pagina.getParameter("cantidadAlumnos");
			Long idCatedraLong = pagina.getIdAula();
			
			// Saving runs before rendering so the table shown afterwards already reflects the
			// stored assignments.
			if(grabarDatos!=null && grabarDatos.compareTo("S")==0)
			{
				grabarComisionesAlumnos(cantAlumnosStr,pagina.getIdPersona());
				ControlActividades controlActividades = new ControlActividades(persistencia);
				// After assignments change, grades are created for participants of the course that
				// are new.
				controlActividades.crearNotasAParticipantesNuevosDelAula(idCatedraLong);				
			}
			
			String stralumnos= pagina.nomenclaturaOTipoUsuario("alumnos",TIPO_USUARIOS.ALUMNO,true,true,null);
			
			html+= "       <h1>Secretaría</h1>\n"
					+ "      <h4>Asignar comisión a "+stralumnos+"</h4>"
					+ "      <form action=\""+pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"POST\" name=\"crearCurso\" id=\"crearCurso\">"
					+ "        <fieldset><legend>Datos de "+stralumnos+" y comisiones</legend>"
							+ TagsHTML.inputHidden("disparaAlarma","","0")
								+UtilsGetHtmlResponsivo.getHTMLAlertaCerrarMensajePrecaucion("","Seleccione la comisión y los "+stralumnos+" a asignar.")
					+ "      </fieldset>"
					+  TagsHTML.inputHidden("grabarDatos","",grabarDatos)
					+ "    <br/> "
					+ "<ul class=\"leyendaDestacada\">"
					+ "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Sin comisiones</label></li>\n"
					+ "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Unica Comisión</label></li>\n"
					+ "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Mas de una comisión</label></li>\n"
					+ "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>Todas las comisiones</label></li>\n"
					+ "</ul>\n"
					
					;
			
			
			html+= generarHTMLAlumnosCatedra(idCatedraLong)
					+ "      <br />"
					+   UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">",
								 "<input name=\"btnCrear\" type=\"button\" class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" id=\"btnCrear\" onClick=\"sbmtForm();\" value=\"Grabar\" tabindex=\"18\" />")
					+ "      </form>";
			
			
			
			
			}catch(Exception ee)
			{
				Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHtmlDividirEnComisiones");
			}
			return html;
		}
		
		
		
		
		
		
		
		/**
		 * 
		 * grabarComisionesAlumnos
		 * 
		 * @param cantAlumnosStr
		 */
		public void grabarComisionesAlumnos(String cantAlumnosStr,Long idPersonaAct) throws Exception
		{
			try{
			
				ControlActividades controlActividades = new ControlActividades(persistencia);
				ControlEvaluacion controlEvaluaciones = new ControlEvaluacion(persistencia);
		
				Persona personaAct=(Persona)persistencia.getObjectoPorId(Persona.class.getName(),idPersonaAct);			
				int cantAlumnos=0;
				// A null count leaves cantAlumnos at 0 and nothing is saved; a non-numeric count
				// throws and is caught below.
				if(cantAlumnosStr!=null)
					cantAlumnos = Integer.parseInt(cantAlumnosStr);
				
				Long idCatedra = pagina.getIdAula();
				
				for(int i=0;i<cantAlumnos;i++)
				{
					String idAlumno=pagina.getParameter("alumno"+i);
					// A missing alumnoN field leaves the id at 0; the participant lookup's
					// elementAt(0) then throws, and the outer catch ends the loop for every
					// remaining row.
					Long idAlumnoLong = new Long("0");
					if(idAlumno!=null)
					{
						idAlumnoLong = new Long(idAlumno);
					}
					
					String[] comisiones = pagina.getParameterValues("comisiones"+i);
					// An unchecked row posts no "comisiones"+i value; Pagina.getParameterValues then
					// returns an empty array, so all of that student's assignments in this course
					// are removed.
					if(comisiones!=null)
					{
						Long idComisionLong=new Long("0");
						String idComisionActual="";
						Vector idsComisionesNuevas =new Vector();
						Vector idsPartComEliminar = new Vector();
						// El id de la catedra es el del aula actual y se usa para armar los filtros
						Long idCatedraLong = idCatedra;
			
						Vector partAula = persistencia.getObjectosPorClaseYFiltro(Participante.class.getName(),"persona.apellido","persona.id=="+idAlumnoLong+" && aula.id=="+idCatedraLong);
						Participante participanteAula = (Participante)partAula.elementAt(0);
							// Loads the student's current assignments in any commission of this
							// course, to be compared against the posted values.
							Vector participCom = persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),"participante.persona.apellido","comision.aulaCompuesta.id=="+idCatedraLong+" && participante.id=="+participanteAula.getId());
							// Each existing assignment whose commission id was posted is kept and
							// that posted value blanked, so it is not created again; any other is
							// queued for deletion. For example, existing {10, 11} and posted {11,
							// 12} keep 11, delete 10 and leave 12 as new.
							for(int pc=0;pc<participCom.size();pc++)
							{
								ParticipanteComision partCom =(ParticipanteComision)participCom.elementAt(pc);
								boolean pert=false;
								for(int k=0;k<comisiones.length && !pert;k++)
								{
									idComisionActual = comisiones[k];
									String idComPart = partCom.getComision().getId().toString();
									if(idComPart.equals(idComisionActual))
									{
										comisiones[k]="";
										pert=true;
									}								
								}
								if(!pert)
									idsPartComEliminar.add(partCom.getId()); 
							}
							// Posted values still non-empty after the comparison are the
							// commissions to add.
							for(int k=0;k<comisiones.length;k++)
								if(comisiones[k].compareTo("")!=0)
									idsComisionesNuevas.add(comisiones[k]);	
						
						for(int k=0;k<idsComisionesNuevas.size();k++)
						{
							idComisionActual=(String)idsComisionesNuevas.elementAt(k);
							// Empty values and the literal values "Seleccionar" and "22222" are
							// skipped rather than parsed as ids.
							if((idComisionActual.compareTo("")!=0) && (idComisionActual.compareTo("Seleccionar")!=0) && (idComisionActual.compareTo("22222")!=0)){
								idComisionLong = new Long(idComisionActual);
								// A posted id that is not a commission of this course is ignored
								// silently.
								Vector comisionDelAula = persistencia.getObjectosPorClaseYFiltro(Aula.class.getName(),"nombre","id=="+idComisionLong+" && aulaCompuesta.id=="+idCatedraLong,true);
								if(comisionDelAula.size()==0)
									continue;
								Comision comision=null;
								//Bloque para que se cree solo la asignancion participante comision si no existe ya creado
									Vector part = persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),"participante.persona.apellido","comision.id=="+idComisionLong+"&& participante.id=="+participanteAula.getId());
									// The assignment is created only when none exists yet, so a
									// repeated submit adds no duplicate.
									if(part.size()==0)
									{
										comision = (Comision)persistencia.getObjectoPorId(Comision.class.getName(),idComisionLong);
										ParticipanteComision participanteComision = new ParticipanteComision();
										participanteComision.setParticipante(participanteAula);
										participanteComision.setComision(comision);	
										participanteComision.setFechaAlta(Utils.hoySqlDate());
										participanteComision.setAgregadoDesde(USUARIO_AGREGADO_DESDE.ASIGNAR_COMISION);
										participanteComision.setAgregadoPor(personaAct);
										persistencia.hacerPersistente(participanteComision);
									}	
								//Fin de Bloque
							}
						}
				
						// Deletions run after creations, and for each one the activity grades and
						// evaluations tied to it are removed before the row itself is deleted.
						for(int k=0;k<idsPartComEliminar.size();k++){
							Long idPartComisionActual=(Long)idsPartComEliminar.elementAt(k);
							Vector part = persistencia.getObjectosPorClaseYFiltro(ParticipanteComision.class.getName(),"participante.persona.apellido","id=="+idPartComisionActual);
							ParticipanteComision participanteComision =(ParticipanteComision)part.elementAt(0);
							controlActividades.eliminandoNotaDeParticipantesQUeCambianDeComision(participanteComision);
							controlEvaluaciones.eliminandoEvaluacionesDeParticipantesQueCambianDeComision(participanteComision);
							persistencia.deletePersistente(participanteComision);
						}
					}
				}
			}catch(Exception ee)
			{
				Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","grabarComisionesAlumnos");
			}
		}
		
		/**
		 * 
		 * classSegunComisiones
		 * 
		 * @param idCurso
		 * @param par
		 * @return Vector
		 */
		private Vector classSegunComisiones(Long idCurso,Participante par) throws Exception{
			// These defaults, with an empty label, are returned if the lookups throw.
			String clase = "gradeU";
			String comisiones = "";
			try{
			ControlAula controlAula = new ControlAula(persistencia);
			Vector comisionesAula=persistencia.getObjectosPorClaseYFiltro(Aula.class.getName(),"nombre","aulaCompuesta.id=="+idCurso,true);
			// The decision compares counts only: the student's commissions in this course against
			// all commissions of the course.
			Vector comisionesPersona=controlAula.getComisionesPersona(idCurso,par.getPersona().getId());

			// The order of checks matters: zero is tested first, and the all-commissions case
			// before the single case, so in a course with one commission a student in it is shown
			// violet as "Todas comisiones", not green. A course with 3 commissions and a student
			// in 2 falls through to amarillo.
			if(comisionesPersona.size()==0){
				clase="gradeX";
				comisiones="Sin comisiones";
			}else 	if(comisionesPersona.size()==comisionesAula.size()){
				clase=ESTILOS_CSS.FILA_TABLA_VIOLETA;
				comisiones="Todas comisiones";
			}else 	if(comisionesPersona.size()==1){
				clase=ESTILOS_CSS.FILA_TABLA_VERDE;
				comisiones="Unica comisión";
			}else {
				clase=ESTILOS_CSS.FILA_TABLA_AMARILLO;
				comisiones="Más de una comisión";
			}
			}catch(Exception ee)
			{
				Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","classSegunComisiones");
			}
			// A new two-element Vector is returned each time: CSS class first, label second.
			Vector retorno=new Vector();
			retorno.add(clase);
			retorno.add(comisiones);
			return retorno;
		}
	
	
}
