/*
 * Turns student files uploaded on a secretaria page into HTML for that page, and builds the option
 * lists the page offers. Files are uploaded through MultiplesAdjuntos and handed to
 * ControlArchivos, which reads or saves the people in them; the rows it returns are rendered by
 * crearTabla. grabarArchivo renders those rows with grabo "N", so new people show as "Nuevo".
 * grabarAlumnosDeArchivo renders them with "S", so new people show as "Creado". The generarHTML
 * methods return <option> elements for aulas and comisiones, and every method works through the
 * pagina and persistencia inherited from Helper.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.secretaria.aula.ContenidoSeleccionar;

import comun.constantes.ACCIONES_A_REALIZAR;

import helpers.Helper;

import java.io.File;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

import javazoom.upload.UploadBean;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;

import server.Singleton;
import server.secretaria.aula.ControlArchivos;

import utils.UtilsGenerarHtml;
import utils.archivos.MultiplesAdjuntos;

public class HelperArchivos  extends Helper{
	
	
	private boolean permisoEscritura;
	private boolean permisoLectura;
	private boolean permisoEscrituraComision;
	private boolean permisoLecturaComision;
	private ContenidoSeleccionar contenidoSeleccionar;
	
	
	public HelperArchivos (Pagina pagina, ContenidoSeleccionar contenidoSec) {
	
	super(pagina);
	
	}
	
	public String getNombreArchivo() throws Exception {
		String nombreArchivo = "";
		Vector archivos= new Vector();
		// Returns the name of the first uploaded file, the name the upload step stores it under in
		// the students folder; with no file under "uploadfile" it stays "".
		archivos = MultiplesAdjuntos.subirArchivosYObtenerDatos(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());
		if (!archivos.isEmpty())
			nombreArchivo = new File((String) archivos.get(0)).getName();	
		return nombreArchivo;
		
	}
	
	
	/**
	 * Acts only when accion equals ACCIONES_A_REALIZAR.UPLOAD, ignoring case; any other value, or
	 * null, returns "". The upload keeps the real file names, and the current person's id is
	 * passed to ControlArchivos as both its first and its last argument.
	 */
	public String grabarArchivo(String accion,String descripcion ,String idSubCarpeta,String grabar,String formato, String idAula) throws Exception {	
		
	    Vector vectorPersonas= new Vector();
	    UploadBean upBean = new UploadBean();
			
	    	if (accion != null) {
		    	if (accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.UPLOAD)) {
		    		Vector archivos= new Vector();
		    		
					archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());
					
			    	ControlArchivos controlArchivos = new ControlArchivos(persistencia);
			    	String pathArchivoAbsoluto = Singleton.PATH_ARCHIVOS_ALUMNOS;
			    				    		
			    	Object[] retornoCreacion=controlArchivos.grabarArchivo(pagina.getIdPersona(),pathArchivoAbsoluto,descripcion , null , grabar, formato, idAula, archivos,pagina.getIdPersona());
			    	
			    	// Only element 0 of the returned array, the person rows, is used here.
			    	vectorPersonas=(Vector) retornoCreacion[0];
			    	// "N" makes crearTabla label new people "Nuevo" instead of "Creado".
			    	String grabo="N";
			    	return crearTabla(vectorPersonas,grabo);
			    		
		    	}
		   	}
	    	
	    	return "";
	    }	
	/**
	 * Any exception, including a non-numeric idAula from new Long or an aula that is not an
	 * AulaCompuesta, is printed and turned into an empty-string result.
	 */
	public String grabarAlumnosDeArchivo(String formato, String idAula,String nombreArchivo) {	
		
			try {
			    
				Vector vectorPersonas= new Vector();
				Vector vectorObjetosPersonas= new Vector();
					    	
				ControlArchivos controlArchivos = new ControlArchivos(persistencia);
				String pathArchivoAbsoluto = Singleton.PATH_ARCHIVOS_ALUMNOS;
				
				Object[] retornoGrabacion= new Object[2];
				// The description is passed as "", the next argument as null and the flag as the
				// string "true"; element 0 of the result holds the table rows and element 1 the
				// person objects.
				retornoGrabacion = controlArchivos.grabarAlumnosDeArchivo(pathArchivoAbsoluto,"",null,"true",formato,idAula,nombreArchivo,pagina.getIdPersona());
				vectorPersonas=(Vector) retornoGrabacion[0];
				vectorObjetosPersonas=(Vector) retornoGrabacion[1];			
				
				
				// The cast to AulaCompuesta throws ClassCastException for a simple aula, which
				// lands in the catch below.
				AulaCompuesta aula=(AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
				if (aula instanceof Curso){
					Curso curso =(Curso) aula;
				}
				String grabo="S";
				return crearTabla(vectorPersonas,grabo);
			} catch (Exception ex) {
				ex.printStackTrace();
				}
		
		return "";
	}
	/**
	 * Like the three-argument overload, and then assigns the loaded students of a course to the
	 * chosen commission (none when it is "555", the Ninguna option).
	 */
	public String grabarAlumnosDeArchivo(String formato, String idAula, String idComision, String nombreArchivo) {	
		
		try {
		    
			Vector vectorPersonas= new Vector();
			Vector vectorObjetosPersonas= new Vector();
				    	
			ControlArchivos controlArchivos = new ControlArchivos(persistencia);
			String pathArchivoAbsoluto = Singleton.PATH_ARCHIVOS_ALUMNOS;
			
			Object[] retornoGrabacion= new Object[2];
			// Same call as the three-argument overload; here element 1, the person objects, is
			// what asignarComisionAAlumnos receives.
			retornoGrabacion = controlArchivos.grabarAlumnosDeArchivo(pathArchivoAbsoluto,"",null,"true",formato,idAula,nombreArchivo,pagina.getIdPersona());
			vectorPersonas=(Vector) retornoGrabacion[0];
			vectorObjetosPersonas=(Vector) retornoGrabacion[1];			
			
			
			AulaCompuesta aula=(AulaCompuesta) persistencia.getObjectoPorId("persistencia.dominio.Aula", new Long(idAula));
			if (aula instanceof Curso){
				Curso curso =(Curso) aula;
				// "555" is the value of the Ninguna option built by generarHTMLSelectComisiones,
				// so choosing it skips assignment; a null idComision throws here and ends in the
				// catch.
				if (idComision.compareTo("555")!=0)
					controlArchivos.asignarComisionAAlumnos(vectorObjetosPersonas, new Long(idAula), new Long(idComision), null, pagina.getIdPersona());
			}
			String grabo="S";
			return crearTabla(vectorPersonas,grabo);
		} catch (Exception ex) {
			ex.printStackTrace();
			}
	
	return "";
}
	/**
	 * Emits one unselected option per non-null aula, keyed by its id; an empty vector gives "".
	 */
	public String generarHTMLAulas() throws Exception{
		ControlArchivos controlArchivos = new ControlArchivos(persistencia);
    	Vector aulas = controlArchivos.getAulas();
    	
    	String html = new String();
    	
    	Enumeration enumeration = aulas.elements();
    	
    	while (enumeration.hasMoreElements()) {
    		Aula aula = (Aula) enumeration.nextElement();
    		if (aula != null){
    		html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aula.getId().toString(),aula.getNombre(),false);
    		}
    	}
    	return html;
    }
	public String generarHTMLAulas(Long idAulaSeleccionada) throws Exception{
		ControlArchivos controlArchivos = new ControlArchivos(persistencia);
    	Vector aulas = controlArchivos.getAulas();
    	
    	String html = new String();
    	Enumeration enumeration = aulas.elements();
    	while (enumeration.hasMoreElements()) {
    		Aula aula = (Aula) enumeration.nextElement();
    		// Long.compareTo matches by value, so e.g. idAulaSeleccionada 42 selects the aula
    		// whose id is 42 even when the two Long objects differ.
    		if (aula != null && aula.getId().compareTo(idAulaSeleccionada)==0){
    			html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aula.getId().toString(),aula.getNombre(),true);
    		}else{
    			html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aula.getId().toString(),aula.getNombre(),false);
    		}
    	}
    	return html;
    }
	/**
	 * Lists the children of the course as options after a leading Ninguna option with value 555.
	 * Each label is the name plus the participant count in parentheses, e.g. "Comision A (12)".
	 */
	public String generarHTMLSelectComisiones(Long idCurso){
		String html="";
		Set comisiones = null;
		
		try {
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idCurso);
			
			 comisiones = ((AulaCompuesta) aula).getAulas();
			html+="        <option value=\"555\">Ninguna</option>\n";
						
						Object aulas[] = new Object[ comisiones.size()];
						// The option order follows the Set's toArray order.
						aulas= comisiones.toArray();
						 
						
						for (int i=0;i<comisiones.size();i++){
							 Aula aulaActual = (Aula) aulas[i];
							 try{
								 // A child that is not a Comision throws ClassCastException here;
								 // the inner catch still lists it with its own participant count,
								 // unselected.
								 Comision comision= (Comision) aulaActual;
								 // A course with exactly one child gets that child preselected;
								 // with several children none is selected, so the browser shows
								 // Ninguna first.
								 if( comisiones.size() == 1 && i == 0){
										html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+comision.getParticipantes().size()+")",true);
									}else{
										html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+comision.getParticipantes().size()+")",false);
									}
							 }catch (Exception e){
								 html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+aulaActual.getParticipantes().size()+")",false);
							 }
								
						}
		} catch (Exception e) {
					// When the course cannot be loaded or is not an AulaCompuesta, the list falls
					// back to the Ninguna option alone.
					html+="        <option value=\"555\">Ninguna</option>\n";
		}
		
		return html;
	}
	public String generarHTMLSelectComisiones(Long idCurso,Long idComision){
		String html="";
		Set comisiones = null;
		
		try {
			Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", idCurso);
			
			 comisiones = ((AulaCompuesta) aula).getAulas();
			html+="        <option value=\"555\">Ninguna</option>\n";
						
						Object aulas[] = new Object[ comisiones.size()];
						aulas= comisiones.toArray();
						 
						
						for (int i=0;i<comisiones.size();i++){
							 Aula aulaActual = (Aula) aulas[i];
							 try{
								 Comision comision= (Comision) aulaActual;
								 // An option is selected when its id equals idComision or when it
								 // is the only child. For example, with idComision 7 and children
								 // 7 and 9, only 7 is selected.
								 if( aulaActual.getId().compareTo(idComision) != 0  && !( comisiones.size() == 1 && i == 0)){
										html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+comision.getParticipantes().size()+")",false);
									}else{
										html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+comision.getParticipantes().size()+")",true);
									}
							 }catch (Exception e){
								 html+=UtilsGenerarHtml.genererarHtmlOpcionSelect(aulaActual.getId().toString(),aulaActual.getNombre()+" ("+aulaActual.getParticipantes().size()+")",false);
							 }
								
						}
		} catch (Exception e) {
					html+="        <option value=\"555\">Ninguna</option>\n";
		}
		
		return html;
	}
	// Arma la tabla HTML con las personas leidas del archivo y su estado
	private String crearTabla(Vector datos,String grabo){
		String html= new String("");
		String creada= new String("");
		Enumeration enumeration = datos.elements();
		Vector vectorMails= new Vector();
		html="<table width=\"570\" border=\"1\" cellspacing=\"1\" cellpadding=\"5\">";
		Object[]  primeraPersona = (Object[] ) datos.elementAt(0);
		String tipo =primeraPersona[0].toString();
		// The first row's element 0 decides the layout for the whole table: an empty string drops
		// the document-type column.
		if (tipo.compareTo("") == 0 && tipo != null){
			html+="<th>Numero de documento</th><th>Apellido</th><th>Nombre</th><th>Estado</th>";
		}else{
			html+="<th>Tipo de documento1</th><th>Numero de documento</th><th>Apellido</th><th>Nombre</th><th>Estado</th>";
		}
		while (enumeration.hasMoreElements()) {
        	html+="<tr>";
        	Object[] persona = (Object[] ) enumeration.nextElement();
        	if (tipo.compareTo("") != 0 || tipo == null){
        		html+="<td>"+escaparHtml(persona[0].toString())+"&nbsp;";
        	}
        	html+="</td>";
        	html+="<td>"+escaparHtml(persona[1].toString())+"&nbsp;";
        	html+="</td>";
        	// Element 3 goes under the Apellido header and element 2 under Nombre, so the cell
        	// order does not follow the array order.
        	html+="<td>"+escaparHtml(persona[3].toString())+"&nbsp;";
        	html+="</td>";
        	html+="<td>"+escaparHtml(persona[2].toString())+"&nbsp;";
        	html+="</td>";
        	// Element 4 equal to "S" marks a person new to the system; any other value shows
        	// "Existente" regardless of grabo.
        	if (persona[4].toString().compareTo("S") == 0){
        		if (grabo.compareTo("S") == 0){
        			creada="Creado";
        			vectorMails.addElement(persona[5]);
        		}else{
        			creada="Nuevo";
        		}
        		
        	}else{
        		creada="Existente";
        	}
        	html+="<td>"+creada+"&nbsp;";
        	html+="</td>";
        	html+="</tr>";
		}
		html+="</table>";
	
		return html;
	}
	
	/**
	 * Replaces the five HTML-significant characters with entities, e.g. O'Neil & <b> becomes
	 * O&#39;Neil &amp; &lt;b&gt;. Every file-derived cell passes through it, while the status
	 * words are fixed literals. A null texto throws NullPointerException at texto.length().
	 */
	private static String escaparHtml(String texto){
		// The initial capacity is the input length; the buffer grows when entities make the output
		// longer.
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++){
			char c = texto.charAt(i);
			switch (c){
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

}
