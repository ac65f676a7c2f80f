/*
 * Renders and drives a three-step page that enrolls students from an uploaded text file: an
 * initial form, a preview table and a final load. getHTMLSubirArchivo picks the step from the
 * Accion request parameter, builds the form around it and delegates to grabarArchivo(String),
 * which routes to the upload-and-preview method or to grabarAlumnosDeArchivo. Preview parses the
 * upload through ControlArchivos, keeps the parsed result in the HTTP session and renders it with
 * crearTabla. Load reads that session value back, creates the accounts, assigns the commission and
 * grades, and leaves notification data in the session. Each step returns a String[2] of HTML plus
 * an email-in-use flag that decides which buttons the page shows.
 */
package helpers.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCurso;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;

import helpers.Helper;

import java.util.Date;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.Persona;

import server.Singleton;
import server.actividades.ControlActividades;
import server.administracion.ControlAdministracion;
import server.aula.ControlAula;
import server.datosPersonales.ControlDatosPersonales;
import server.secretaria.aula.ControlArchivos;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;
import utils.js.jQueryUIPluginsTablas;

/** 
 * Clase para la carga de alumnos desde archivo. */
public class HelperCargaAlumnosDesdeArchivo extends Helper{
	ControlAdministracion controlAdministracion =null;
	/**
	 * Assigned by the upload branch of the six-argument grabarArchivo and by
	 * grabarAlumnosDeArchivo; crearTabla dereferences it, so crearTabla must only run after one of
	 * those has set it.
	 */
	ControlArchivos controlArchivos=null;
	/**
	 * Step codes compared against accionActual: no Accion parameter gives INICIANDO, UPLOAD gives
	 * PREVISUALIZANDO and AGREGAR gives CARGANDO.
	 */
	private final String INICIANDO = "0";
	private final String PREVISUALIZANDO = "1";
	private final String CARGANDO = "2";
	
	protected boolean previsualizado = false;
	/**
	 * Set by the six-argument grabarArchivo once the upload has been parsed or rejected; while
	 * false, the preview step offers only the Volver button.
	 */
	protected boolean cargarArchivoOK = false;
	
	public HelperCargaAlumnosDesdeArchivo(Pagina paginaU) {
		super(paginaU);
		// persistencia is inherited from Helper, so the superclass constructor must run before
		// this control object is built.
		this.controlAdministracion = new ControlAdministracion(persistencia);
	}
	
	
	public String getHTMLSubirArchivo() throws Exception
	{
		previsualizado = true;
		String html=""; 
		html += "<script language=\"javascript\">"; 
		html += "function sbmtRefresh(){";	
		html += "  document.formfinal.submit();";
		html += "}"; 
		html += "function sbmtCancel(){";	
		html += "  document.formcancel.submit();";
		html += "}"; 
		// Checks only that ".txt" occurs somewhere in the chosen path, so "lista.txt" and
		// "lista.txt.bak" both enable btnPrevisualizar, which is rendered disabled until this
		// check passes.
		html += "function testFormato(){";		
		html += "  if(document.subir."+ "uploadfile"+".value.lastIndexOf(\".txt\")==-1){";
		html += "    alert(\"Solo esta permitido subir archivos con extension .txt\");";
		html += "    document.subir.btnPrevisualizar.disabled=true; "; 
		html += "    return false;";
		html += "  } else { ";
		html += "    document.subir.btnPrevisualizar.disabled=false; ";
		html += "  } ";
		
		html += "}";
		html += "</script>"; 
		String accionActual="";
		try {
			 // Any other Accion value leaves accionActual empty, so the else branch below runs and
			 // none of the step-specific button blocks at the end match.
			 String ACCION = this.pagina.getParameter("Accion");
			if(ACCION!=null)
			{	
				if(ACCION.compareTo(ACCIONES_A_REALIZAR.UPLOAD)==0) {
					accionActual = PREVISUALIZANDO;					
				}
				else if(ACCION.compareTo(ACCIONES_A_REALIZAR.AGREGAR)==0)
					accionActual = CARGANDO;
			}
			else			
				accionActual = INICIANDO;
				
			html+="       <form action=\""+this.pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" enctype=\"multipart/form-data\" name=\"subir\" id=\"subir\">\n";
			html+=TagsHTML.inputHidden("Accion", "","");
			
			html+= "        <fieldset>\n";
			html+= "         <legend>Añadir alumnos desde archivo</legend>\n";
			
			String formato = this.pagina.getParameter("formatoArchivo");
			boolean formatoPropio = false;
			boolean formatoPuntoYComa = false;
			boolean formatoDistancia = false;
			
			// A missing or empty formatoArchivo preselects the semicolon format; an unknown value
			// leaves all three radios unchecked.
			if (formato != null) {
				if (formato.compareTo("formatoPropio") == 0)
					formatoPropio = true;
				if (formato.compareTo("formatoPropioPuntoYComa") == 0)
					formatoPuntoYComa = true;
				if (formato.compareTo("formatoDistancia") == 0)
					formatoDistancia = true;
				if (formato.compareTo("") == 0)
					formatoPuntoYComa = true;
			} 
			else			
				formatoPuntoYComa = true;
			String correosEnUso = "";
			// The initial step shows only the input controls; nothing is read from the upload
			// until the next post.
			if(accionActual.compareTo(INICIANDO)==0)
			{	
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "El archivo debe ser sólo texto, tal como se pueden visualizar en los ejemplos. Al guardar el archivo verifique la codificación de caracteres, debe ser ISO o ANSI. En el archivo, cada nuevo usuario es una fila donde el valor del correo electrónico es opcional.");
                html+="<br>";
                                
                html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", 
                		"Subir un archivo", "uploadfile",  
                		TagsHTML.inputFile("uploadfile", "", "", "testFormato();","",false,true,false), false, false, "");

				// Either a hidden idAula field or a select of sub-classrooms, depending on the
				// page type.
				html += this.generarHTMLAulas();
				String ej1 = "             <a href=\""+this.pagina.getPathRaiz()+"util/ejemplos/FormatoConPuntoyComa.txt\" target=\"blank\">Ejemplo</a><br>";
				String ej2 = "             <a href=\""+this.pagina.getPathRaiz()+"/util/ejemplos/FormatoConMas.txt\" target=\"blank\" >Ejemplo</a><br>";
				String ej3 = "             <a href=\""+this.pagina.getPathRaiz()+"/util/ejemplos/FormatoConMasDistancia.txt\" target=\"blank\" >Ejemplo</a><br>";
				
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Formato de los datos", "formatoArchivo", 
						TagsHTML.inputRadio("formatoPropioPuntoYComa","formatoArchivo", "formatoPropioPuntoYComa", "", "", "","", formatoPuntoYComa,true,"",false,"Formato con punto y coma" +
                       	ej1) +
						TagsHTML.inputRadio("formatoPropio","formatoArchivo", "formatoPropio", "", "", "","", formatoPropio,true,"",false,"Formato con más" +
                       	ej2) +
						TagsHTML.inputRadio("formatoDistancia","formatoArchivo", "formatoDistancia", "", "", "","", formatoDistancia,true,"",false,"Formato con más (Modalidad Distancia)" +
                       	ej3),
                       	false,false,"");

				// The commission options are built from the current page's classroom id, not from
				// any idAula request parameter.
				html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Seleccione la comisión", 
						PARAMETROS_PAGINAS.ID_COMISION,
						TagsHTML.inputSelect(PARAMETROS_PAGINAS.ID_COMISION, "", "",	"", "", "", true,	"", false, 
									this.generarHTMLSelectComisiones(this.pagina.getIdAula())		
						),false,false,"");
						
			}
			else				
			{		
				// The hidden fields carry format, classroom, commission and grabarArchivo from the
				// preview post into the load post, because the load step reads them back as
				// request parameters.
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "<strong>Las claves de las distintas cuentas</strong> que se crear&aacute;n se enviar&aacute;n a la cuenta de correo asociada a cada persona, para las personas que no tengan cuenta de correo, ser&aacute;n los &uacute;ltimos cinco n&uacute;meros del documento.")+"<br>";
				html+="<input type=\"hidden\" name=\""+"formatoArchivo"+"\" value=\""+escaparAtributo(this.pagina.getParameter("formatoArchivo"))+"\" id=\""+escaparAtributo(this.pagina.getParameter("formatoArchivo")) +"\" />\n";
				html+="<input type=\"hidden\" name=\""+"idAula"+"\" id=\""+"idAula"+"\" value=\""+escaparAtributo(this.pagina.getParameter("idAula"))+"\" id=\""+escaparAtributo(this.pagina.getParameter("idAula"))+"\"  >";
				html+="<input type=\"hidden\" name=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" id=\""+PARAMETROS_PAGINAS.ID_COMISION+"\" value=\""+escaparAtributo(this.pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION))+"\" id=\""+escaparAtributo(this.pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION))+"\"  >";
				html+="<input type=\"hidden\" name=\""+"grabarArchivo"+"\" id=\""+"grabarArchivo"+"\" value=\""+escaparAtributo(this.pagina.getParameter("grabarArchivo"))+"\" id=\""+escaparAtributo(this.pagina.getParameter("grabarArchivo"))+"\"  >";
				// Element 0 is the HTML to show, element 1 is "true" or "false" for emails already
				// in use, or null when no table was built.
				String[] resultado = this.grabarArchivo(accionActual);
				
				html +=resultado[0];
				correosEnUso = resultado[1];				
			}
			previsualizado=true;
			
			if (accionActual.compareTo(INICIANDO) == 0) {
				html+="<br>";
				html +=  UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
						"   <input class=\"" +  ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" type=\"button\" onClick=\"realizaSubmit('" +
						this.pagina.getPathPaginas() + "administracion.jsp?" + "REFRESH" + "=" + new Long(new Date().getTime()) + "&"
								+ "Accion2" + "=" + ACCIONES_A_REALIZAR.CANCELAR + "',this.form);\" value=\"Volver\">",
						"<input name=\"btnPrevisualizar\" disabled type=\"button\" onclick=\"setearAccion_y_RealizaSubmit('"+
							ACCIONES_A_REALIZAR.UPLOAD + "',this.form);\" class=\"" +  ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"btnPrevisualizar\" "
									+ "value=\"Previsualizar resultados\" />\n");
			}
			// The success banner depends on element 1 being non-null; grabarAlumnosDeArchivo
			// returns null there whenever the load throws.
			if (accionActual.compareTo(CARGANDO) == 0) {
				if (correosEnUso != null)
					html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se cargaron correctamente los alumnos.")+"<br/>";				
				html+= "  <center>"+
                       "           <input name=\"btnCancelar\" type=\"button\" class=\"" +  ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" id=\"btnCancelar\" value=\"Volver\""+ 				               " onClick=\"sbmtCancel();\" /></center>\n";  
			}

			if (accionActual.compareTo(PREVISUALIZANDO) == 0) {
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("Hay caracteres extraños en lugar de letras acentuadas", "Al guardar el archivo verifique la codificación de caracteres, debe ser ISO o ANSI, luego de guardarlo correctamente intente cargar el archivo de alumnos nuevamente.");				
				String htmlCancelar = "<input name=\"btnCancelar\" type=\"button\" class=\"" +  ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" " 
					+ "id=\"btnCancelar\" value=\"Volver\" onClick=\"sbmtCancel();\" />\n";
				//si al subir el archivo ocurrio algun error de formato se muestra un mensaje y se aborta la operacion
				if(!cargarArchivoOK ) {
					html+= htmlCancelar;											
				}
				//si no hay correos en uso se habilita la carga de los alumnos
				else if(correosEnUso.compareTo("")!=0 && correosEnUso.compareTo("true")!=0) {
		            // btnSubir starts hidden and is shown only after btnContinuar is clicked,
		            // forcing a look at the table; it then submits AGREGAR, which the next request
		            // maps to CARGANDO. Here the flag is "false".
		            html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "Controle que los datos est&eacute;n "
		            		+ "bien cargados en la tabla."
							+ "       <input name=\"btnContinuar\" type=\"button\" class=\"" +  
							ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"btnContinuar\" value=\"ya controle, Continuar\"" 
							+ " onClick=\"$('#btnSubir').show();\" />\n");
	            	html+="<br>";
	            	html +=  UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(htmlCancelar, 
	            			"  <input style=\"display:none;\" name=\"btnSubir\" type=\"button\" onclick=\"setearAccion_y_RealizaSubmit('"+
								ACCIONES_A_REALIZAR.AGREGAR + "',this.form);\" class=\"" +  
								ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"btnSubir\" "
								+ "value=\"Cargar alumnos\" />\n");
					
				}
				//si hay correos en uso se muestra una alerta, y se aborta la operacion
				else if(correosEnUso.compareTo("")!=0 && correosEnUso.compareTo("true")==0) {
					html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("", "En la tabla figuran personas nuevas cuyos correos ya están vinculados a una cuenta del SIAT existente, por favor corrija el archivo de personas a subir y vuelva a intentarlo.");
	            	html+="<br>";
	            	html += "<center>"+htmlCancelar+"</center>";				
				}	
				
			}
						
			// Always writes "true", since previsualizado has been set just above.
			html+=TagsHTML.inputHidden("grabaONo", "grabarArchivo", String.valueOf(previsualizado));
			html+= "           </center>";
			html+= "        </fieldset>\n";
			html+= "       </form>\n";

			// Empty forms used by the page script: sbmtRefresh posts formfinal back to this page,
			// sbmtCancel posts formcancel to the upload page so the flow restarts at INICIANDO.
			html+="       <form action=\""+this.pagina.getVistaContenido().getPathNombrePagina()+"\" method=\"post\" name=\"formfinal\" id=\"formfinal\">\n";
			html+="       </form>\n";			
			html+="       <form action=\""+this.pagina.getPathPaginas()+"cargar_alumnos_desde_archivo.jsp\" method=\"post\" name=\"formcancel\" id=\"formcancel\">\n";
			html+="       </form>\n";
		} 
		catch (Exception e) {		
			// The exception goes to Utils.generarExcepcion and the method still returns whatever
			// HTML was built before the failure.
			Utils.generarExcepcion(e,this.getClass().getSimpleName()+".java","getHTMLSubirArchivo");			
		}
		return html;
	}
	
	// escapa un valor para usarlo dentro de un atributo HTML
	private static String escaparAtributo(String valor) {
		// A null value is written as the literal text "null". The ampersand is replaced first so
		// the entities produced afterwards are not re-escaped; for example a double quote becomes
		// &quot; and not &amp;quot;.
		if (valor == null)
			return "null";
		return valor.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("'", "&#39;");
	}

	/**
	 * Builds option tags for each commission under the classroom id given, labelled with that
	 * commission's student count against the classroom total, e.g. "Comisión A (12 alumnos de
	 * 40)". If anything fails, such as the classroom not being an AulaCompuesta, the options built
	 * so far plus a "Seleccionar" option are returned.
	 */
	public String generarHTMLSelectComisiones(Long idCurso) {
		String html = "";
		Set comisiones= null;
		try {
			// traemos el aula
			Aula aula = (Aula) this.persistencia.getObjectoPorId("persistencia.dominio.Aula", idCurso);
			// traemos todos los alumnos del aula
			Vector v = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "aula.id==" + idCurso + " && tipoUsuario.nombre==\"Alumno\"");
			// The total counts Participante records of type Alumno in the parent classroom, and is
			// the same for every option.
			String cantidadTotalAlumnos = Integer.toString(v.size());
			// traemos todas las comisiones dependientes del aula
			comisiones = ((AulaCompuesta) aula).getAulas();
			
			Object[] com = new Object[comisiones.size()];
			com = comisiones.toArray();
			// generamos una opcion por cada comision con su cantidad de alumnos
			ControlAula controlAula = new ControlAula(persistencia);
			for (int i = 0; i < comisiones.size(); i++) {
				Aula aulaActual = (Aula) com[i];
				
				// When a sub-classroom cannot be cast to Comision or its count fails, the label
				// falls back to the size of its participant set, without the total.
				try {
					Comision comision = (Comision) aulaActual;
					String cantidadAlumnosComision = Integer.toString(controlAula.getPersonasParticipanteComision(comision.getId(),"Alumno").size());
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+cantidadAlumnosComision+" alumnos de "+cantidadTotalAlumnos+")",false);
				}
				catch (Exception e) {
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+aulaActual.getParticipantes().size()+")",false);
				}
			}
			// The "Ninguna" choice, with a fixed value, is offered only when there is more than
			// one commission.
			if(comisiones.size()>1) {
				html += "        <option value=\""+"555"+"\">Ninguna</option>\n";	
			}
			return html;
		}
		catch (Exception e) {
			html += "        <option>Seleccionar</option>\n";			
			return html;
		}
	}
	

	/**
	 * Upload-and-preview step: acts only when accion equals UPLOAD, ignoring case, and otherwise
	 * returns two nulls. The uploaded file is stored and parsed by ControlArchivos.grabarArchivo,
	 * whose result holds the row vector at index 0 and the Persona objects at index 1.
	 */
	public String[] grabarArchivo(String accion,
						String descripcion,
						String idSubCarpeta,
						String grabar,
						String formato,
						String idAula) throws Exception
	{
		Vector vectorPersonas=new Vector();
		 
		if(accion!=null)
		{
			if(accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.UPLOAD) )
			{
				// Takes the multipart items already parsed into the page and selects those posted
				// under the "uploadfile" field.
				Vector archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(this.pagina.fileItems,null,"uploadfile",this.pagina.getIdPersona());				
				controlArchivos = new ControlArchivos(this.persistencia);
				String pathArchivoAbsoluto = Singleton.PATH_ARCHIVOS_ALUMNOS;	
				
				Object[] retornoCreacion= controlArchivos.grabarArchivo( this.pagina.getIdPersona(),pathArchivoAbsoluto,
										descripcion,null,				
										grabar,formato,idAula,archivos,pagina.getIdPersona());
				
				// A null parse result means the file could not be read in the chosen format;
				// element 1 stays null and cargarArchivoOK tells the caller to show only Volver.
				if(retornoCreacion==null) {	
					this.cargarArchivoOK = false;
					String[] result = new String[2];
					result[0] =  UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se interpreta bien el archivo a cargar. Controle el archivo, su formato, su contenido y luego intente nuevamente.");
					return result;
				}
				else {
					this.cargarArchivoOK = true;
					vectorPersonas =  (Vector) retornoCreacion[0];
					Vector vectorobjetosPersonas = (Vector) retornoCreacion[1];
					// The whole parse result is kept in the session so that the later load step
					// can create accounts from it without uploading the file again.
					this.pagina.getSession().setAttribute("arregloVectoresPersonasCreadasDesdeArchivo",retornoCreacion);
					String grabo = "N";
					 return 	this.crearTabla(vectorPersonas, grabo,vectorobjetosPersonas);
				}
				
			}
			
		}
		return new String[2];
	
	}

	/**
	 * Load step. It reuses the preview result stored in the session, so it depends on a preview
	 * having run earlier in the same session. Any failure is printed and yields an error message
	 * with a null element 1.
	 */
	public String[] grabarAlumnosDeArchivo(
			String formato,
			String idAula,
			String idComision,
			String nombreArchivo,
			String cambiaDeComisionExistentes) 
	
	{
		try {
			
			Vector vectorPersonas=new Vector();
			Vector vectorObjetosPersonas=new Vector();
			this.controlArchivos = new ControlArchivos(this.persistencia);
			Object[] retornoGrabacion= new Object[2];
			// The empty array is replaced at once by the preview result stored in the session; if
			// no preview ran, this is null and the load fails inside the control call.
			retornoGrabacion=(Object[]) pagina.getSession().getAttribute("arregloVectoresPersonasCreadasDesdeArchivo");
			
			
			// The second argument asks for the accounts to be created; the returned array has the
			// same layout as the preview result.
			retornoGrabacion= controlArchivos.crearCuentasDesdeArchivoYaPrevisualizado( nombreArchivo,"true",idAula,retornoGrabacion,pagina.getIdPersona());
			
			vectorPersonas = (Vector)retornoGrabacion[0];
			vectorObjetosPersonas=(Vector) retornoGrabacion[1];
			
			AulaCompuesta aula=(AulaCompuesta)this.persistencia.getObjectoPorId("persistencia.dominio.Aula",new Long( idAula));
			// Commission assignment and grade entries for new participants happen only when the
			// classroom is a Curso; for other classrooms only the accounts are created.
			if(aula instanceof Curso) {
			
				Curso curso=(Curso)aula;				
				// A non-numeric idAula or idComision makes new Long throw, which lands in the
				// catch below.
				controlArchivos.asignarComisionAAlumnos(vectorObjetosPersonas, new Long(idAula),new Long(idComision), cambiaDeComisionExistentes,pagina.getIdPersona());
				
				ControlActividades controlActividades = new ControlActividades(this.persistencia);
				controlActividades.crearNotasAParticipantesNuevosDelAula(new Long(idAula));
				
			}
			String grabo="S";
			return  crearTabla(vectorPersonas, grabo,vectorObjetosPersonas);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return new String[] {UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("", "No se pudieron cargar los alumnos. Controle los datos e intente nuevamente."), null};
	}



	/**
	 * Returns a hidden idAula field on a PaginaCurso and otherwise a select listing the current
	 * classroom's sub-classrooms, skipping null entries. The sub-classrooms are loaded before the
	 * page type is checked.
	 */
	public String generarHTMLAulas() throws Exception
	{		
		ControlAula controlAula = new ControlAula(this.persistencia);
		Vector aulas = controlAula.getSubAulas(this.pagina.getIdAula());		
		String html = new String();

		if (this.pagina instanceof PaginaCurso)
			return TagsHTML.inputHidden(this.pagina.getIdAula().toString(),"idAula",this.pagina.getIdAula().toString());
		
		html = "<select name=\""+"idAula"+"\" id=\""+"idAula"+"\" />";

		Enumeration enumeration = aulas.elements();
		while(enumeration.hasMoreElements()){
			Aula aula = (Aula) enumeration.nextElement();
			if (aula != null)
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect(aula.getId().toString(),aula.getNombre(),false);
		}

		html += "       </select>\n";
		return html;
	}

	
	/**
	 * Builds the preview or result table from rows laid out as Object arrays: index 0 document
	 * type, 1 document number, 2 first name, 3 surname, 4 "S" for a new person, 6 email or "-".
	 * grabo is "S" after a load and "N" during preview. Returns the table HTML and an email-in-use
	 * flag.
	 */
	private String[] crearTabla(Vector datos, String grabo, Vector objetosPersona) throws Exception{
		String html = new String("");
		String creada= new String("");
		Enumeration enumeration = datos.elements();
		boolean muestraTabla1 = true;
		boolean muestraTabla2 = true;
		
		// Reads the first row without checking size, so datos must hold at least one row or
		// elementAt throws.
		Object[] primeraPersona = (Object[])datos.elementAt(0);
		String tipo = primeraPersona[0].toString();
		boolean muestraTipoDoc = false;
		if(tipo.compareTo("")!=0) {
			muestraTipoDoc = true;
		}
		
		// Every row shows the same commission, the one posted as ID_COMISION, or "-" when its name
		// comes back null.
		String comisionAMover = this.controlArchivos.getNombreComision(this.pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION));
		
		ControlDatosPersonales controlDatosPersonales = new ControlDatosPersonales(persistencia);
		
		// Stays "false" unless a new person's email is reported as unavailable during preview.
		String hayCorreosEnUso = "false";
		
		if(enumeration.hasMoreElements()){
			
			if(grabo.compareTo("S")==0) {
				html+= UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Se cargaron correctamente los alumnos.")+"<br/>";
			}
			
			html +=  jQueryUIPluginsTablas.getHTMLScriptTabla("alumnodesdearchivo", false,false,false,
						new String[] {},2, "", true, true,false, this.pagina.getPathRaiz(), false,false,false,false,false,false,false,"", false, "",
						false, "");
			html += "<table id=\"alumnodesdearchivo\"  class='" + ESTILOS_CSS.TABLAS +"' cellspacing='0' width='100%' >\n";
			html += "<thead>\n";
			
			html += "<th>Tipo de doc.</th>\n";		
			html += "<th>Nro de documento</th>\n";
			html += "<th>Apellido</th>\n";
			html += "<th>Nombre</th>\n";
			html += "<th>Email</th>\n";
			html += "<th>Estado</th>\n";
			html += "<th>Comisión</th>\n";
			html += "</thead>\n";
			html += "<tbody>\n";
			
			while(enumeration.hasMoreElements()){
				Object[] persona = (Object[]) enumeration.nextElement();
				 
				// Both branches emit the same row class, so new and existing people look alike.
				if(persona[4].toString().compareTo("S")!=0){
					html+="<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO +"'>\n";
					
				}else{
					html+="<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO +"'>\n";
				}
				html+="<td>"+escaparAtributo(persona[0].toString())+"&nbsp;</td>\n";
				html+="<td>"+escaparAtributo(persona[1].toString())+"&nbsp;</td>\n";
				// Index 3 goes under Apellido and index 2 under Nombre, matching the row layout.
				html+="<td>"+escaparAtributo(persona[3].toString())+"&nbsp;</td>\n";
				html+="<td>"+escaparAtributo(persona[2].toString())+"&nbsp;</td>\n";
				String mail="";
				// Estado is "Creado" for a new person after a load, "Nuevo" for a new person in
				// preview and "Existente" otherwise; only "Nuevo" rows get an email availability
				// check.
				if(persona[4].toString().compareTo("S")==0){
					if(grabo.compareTo("S")==0){
						creada="Creado";
						mail=escaparAtributo(persona[6].toString());	
					}else {
						creada="Nuevo";
						String enUso="";
						// "-" marks a row with no email, so nothing is checked. A message
						// containing "invalido" raises the flag, and getHTMLSubirArchivo then
						// blocks the load.
						if(persona[6].toString().compareTo("-")!=0){
							enUso="<br/>"+controlDatosPersonales.verificarDisponibilidadEmailUsuario(null, persona[6].toString().trim());
							if(enUso.indexOf("invalido")>-1)
								hayCorreosEnUso ="true";
						}
						mail=escaparAtributo(persona[6].toString())+enUso;
					}	
				}else{
					creada="Existente";
					mail=escaparAtributo(persona[6].toString());
				}
				html+="<td>"+mail+"&nbsp;</td>\n";
				html += "<td>"+creada+"&nbsp;</td>\n";	
				String nombreComision;
				if (comisionAMover!=null) 
					nombreComision=comisionAMover;
				else 
					nombreComision="-";
				html += "<td>"+nombreComision+"&nbsp;</td>\n";								
				html += "</tr>\n";									
			}
						
			html +="</tbody>\n";
			html +="</table>\n";
			html +="<br>\n";
			
			// After a load, the notification subject, body, redirect parameters and recipient ids
			// go into session attributes for a later mail step. The classroom used comes from the
			// page, not from the posted idAula.
			if(grabo.compareTo("S")==0) {
	            //codigo para la notificacion				
				String anioHist = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL);				
				Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", this.pagina.getIdAula());
				
				String cuerpo = "Ud. ha sido agregado al aula virtual:  \"" + aula.getNombre() +"\". \n\n";
				cuerpo += "Para visualizar el aula ";
				String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(this.pagina, RECURSOS.INICIO, 
						this.pagina.getIdOrganizacion(), aula.getId(), null,null, this.pagina.isHistorial(), anioHist);
				
				// Collects the id of every Persona in the second result vector, both newly created
				// and already existing people.
				Vector idsPersonasNotificar = new Vector();
				//se obtienen todos los ids de las personas que se crearon o ya existian
				//este vector contiene objetos del tipo Persona
				for(int j=0;j<objetosPersona.size();j++) {
					Persona pers =  (Persona)objetosPersona.elementAt(j);
					idsPersonasNotificar.add(pers.getId());
				}
							
				this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "AltaAula");																		
				this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ID_AULA, this.pagina.getIdAula());
				this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, idsPersonasNotificar);
				this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_ASUNTO, "Alta a un aula ");
				this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo);
				this.pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion);
			
			}
			
		}
		String[] retorno = new String[2];
		retorno[0]=html;
		retorno[1]=hayCorreosEnUso;
		return retorno;
	}
	


	/**
	 * Reads the request parameters once and runs the preview or the load according to
	 * accionActual. Without an Accion parameter, or in any other step, it returns two nulls.
	 */
	protected String[] grabarArchivo(String accionActual) throws Exception
	{    
		String[] htmlResul = new String[2];
		try {
			
			String accion=	this.pagina.getParameter("Accion");
			if(accion!=null){			

				String descripcion=	this.pagina.getParameter("archivoDescripcion");			
				this.pagina.getParameter("grabarArchivo");
				String formato= this.pagina.getParameter("formatoArchivo");		
				String idAula= this.pagina.getParameter("idAula");
				String idComision= this.pagina.getParameter(PARAMETROS_PAGINAS.ID_COMISION);
			
				String cambiaDeComisionExistentes= this.pagina.getParameter("cambiaComision");
				String idCarpetaDondeAlmacenar=this.pagina.getParameter("folderstore");
				String nombreArchivo= this.pagina.getParameter("nombreArchivo");
				if(accionActual.compareTo(PREVISUALIZANDO)==0){
					// Preview passes "false" as the grabar argument, so the file is parsed for
					// display in the table.
					htmlResul = this.grabarArchivo(accion,descripcion,idCarpetaDondeAlmacenar,"false",formato,idAula);
				} 
				else if (accionActual.compareTo(CARGANDO)==0){
					// A load failure never reaches the catch below, because grabarAlumnosDeArchivo
					// catches its own exceptions and returns an error message instead.
					htmlResul = this.grabarAlumnosDeArchivo(formato,idAula,idComision,nombreArchivo,cambiaDeComisionExistentes);
				}
			}
			return htmlResul;
			
		}catch(Exception ex){			
			throw ex;
		}
				
	}
	
}
