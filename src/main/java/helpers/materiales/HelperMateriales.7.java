package helpers.materiales;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;

import helpers.Helper;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoCompartidoAula;
import persistencia.dominio.Carpeta;
import persistencia.dominio.Curso;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaArchivoCompartida;
import persistencia.dominio.TipoOrganizacion;
import server.material.ControlMaterial;
import server.organizacion.ControlOrganizacion;
import utils.UtilsGenerarHtml;
import utils.archivos.MultiplesAdjuntos;

public class HelperMateriales extends Helper {

	public String generarHTMLCarpetasMisMateriales(boolean incluirRaiz,String accionEfectuar)
	throws Exception
	{
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
		return generarHTMLCarpetas(persona.getCarpetaPersonal(),TEXTOS.CARPETA_PERSONAL,incluirRaiz,accionEfectuar);
	}

	public String getHTMLSelectMultiplePersonas(Long idPersona,String nombre,String apellido,String nombreSelect,boolean modificar)
	throws Exception
	{
		String html = "";
		String htmlOptionPersonasCompartidas = "";

		if(modificar){
			// The option list is kept in the session between calls, one key for the modify form
			// and one for the create form, so each call extends the list built by earlier calls.
			htmlOptionPersonasCompartidas=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR_MODIFICAR);
		}else{
			htmlOptionPersonasCompartidas=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR);
		}

		// First call for this form: no session value yet, so start from an empty list.
		if(htmlOptionPersonasCompartidas==null){
			htmlOptionPersonasCompartidas="";
		}

		// Re-reads the person only when the accumulated options lack this id or escaped surname,
		// so a repeat call does not add a second option. Both checks are plain substring tests: id
		// 12 is found inside "112", so a match is loose and can skip a new person whose id or
		// surname appears within existing text.
		if((htmlOptionPersonasCompartidas.indexOf(idPersona.toString()))<=-1||(htmlOptionPersonasCompartidas.indexOf(escaparHtml(apellido))) <=-1 ){
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
			// The nombre and apellido arguments are replaced by the stored values, so only
			// idPersona really decides what the new option shows.
			nombre = persona.getNombre();
			apellido = persona.getApellido();
			htmlOptionPersonasCompartidas+="<option selected value=\""+idPersona+"\">"+escaparHtml(nombre.replaceAll("_", " "))+", "+escaparHtml(apellido.replaceAll("_", " "))+"</option>\n";
		}

		html+="<script type=\"text/javascript\">\n";
		html+="$(document).ready( function() {\n";
		html+="$(\"#"+nombreSelect+"\").bsMultiSelect();";
		html+="});\n";
		html+="</script>\n";

		html+="<select id=\""+nombreSelect+"\" name=\""+nombreSelect+"\" multiple=\"multiple\" class=\"form-control\" >\n";
		html+="         <option value=\"\" disabled class='opcionActivas' >PERSONAS</option>\n";
		html+=htmlOptionPersonasCompartidas;
		html+="</select>";

		// Writes the extended list back under the same key it was read from; skipping this would
		// lose the person just added on the next call.
		if(modificar){
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR_MODIFICAR, htmlOptionPersonasCompartidas);
		}else{
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR,htmlOptionPersonasCompartidas);
		}

		return html;
	}

	public String getHTMLSelectMultiplePersonas(Long idArchivo,String nombreSelect,boolean modificar)
	throws Exception
	{
		String html = "";
		String htmlOption = "";
		// Clears both accumulated lists, so this overload starts a fresh selection built from the
		// file's current shares.
		pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR_MODIFICAR);
		pagina.getSession().removeAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR);

		html+="<script type=\"text/javascript\">\n";
		html+="$(document).ready( function() {\n";
		html+="$(\"#"+nombreSelect+"\").bsMultiSelect();";
		html+="});\n";
		html+="</script>\n";

		html+="<select id=\""+nombreSelect+"\" name=\""+nombreSelect+"\" multiple=\"multiple\" class=\"form-control\" >\n";

		Archivo archivo = (Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo",idArchivo);

		Set personasAsociadas = archivo.getPersonasCompartidas();

		// An empty share set leaves the select with no options.
		if(!personasAsociadas.isEmpty()){
			for(Iterator iterator = personasAsociadas.iterator();iterator.hasNext();){
				PersonaArchivoCompartida personaArchivoCompartida = (PersonaArchivoCompartida)iterator.next();

				htmlOption+="<option selected=\"selected\" value=\""+personaArchivoCompartida.getPersona().getId()+"\">"+escaparHtml(personaArchivoCompartida.getPersona().getNombre().replaceAll("_", " "))+", "+escaparHtml(personaArchivoCompartida.getPersona().getApellido().replaceAll("_", " "))+"</option>\n";
			}
		}

		html+=htmlOption;
		html+="</select>";

		// Only the modify form keeps the list in session; for the create form the session stays
		// cleared.
		if(modificar){
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR_MODIFICAR, htmlOption);
		}

		return html;
	}

	public String getHTMLSelectMultipleAulas(String nombre,Set aulasAsociadas)
	throws Exception
	{
		String html = "";
		ControlOrganizacion controlOrganizacion = new ControlOrganizacion(persistencia);

		html+="<script type=\"text/javascript\">\n";
		html+="$(document).ready( function() {\n";
		html+="$(\"#multiplesAulas"+nombre+"\").bsMultiSelect();";
		html+="});\n";
		html+="</script>\n";

		html+="<select id=\"multiplesAulas"+nombre+"\" name=\"multiplesAulas"+nombre+"\" multiple=\"multiple\" style=\"display: none;\" >\n";
		/**
		 * AULAS ACTUALES
		 */
		html+="<option value=\"\" disabled=\"disabled\" class =\"opcionActiva\"  >AULAS ACTUALES</option>";
		// Two passes build the list: current classrooms first with historial false, then the same
		// queries with historial true for past classrooms, each pass under its own disabled header
		// option.
		boolean historial=false;

		// Organization types come in ascending "orden", which sets the order of the groups in both
		// passes.
		Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion","orden ascending","");

		for(int i=0;i<tiposOrgs.size();i++){
			TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);
			Vector aulas=controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona(),tipoOrg.getId());
			html+= generarHtmlOrganizacionCursos(aulas,tipoOrg.getNombre(),historial, aulasAsociadas);
		}

		Vector aulasAC=controlOrganizacion.getAulasSinOrganizacionUsuario("persistencia.dominio.Curso", pagina.getIdPersona(),TIPO_AULAS.CURSO, historial);
		html+= generarHtmlCursosSinOrganizacion(aulasAC, aulasAsociadas);

		historial=true;

		/**
		 * AULAS HISTORICAS
		 */
		html+="<option value=\"\" disabled=\"disabled\" class =\"opcionHistorica\"  >AULAS HISTORIAL</option>";

		for(int i=0;i<tiposOrgs.size();i++){
			TipoOrganizacion tipoOrg=(TipoOrganizacion)tiposOrgs.elementAt(i);
			// Organizations are read again per type; the historial flag only changes which
			// classrooms each one yields in generarHtmlOrganizacionCursos.
			Vector aulas=controlOrganizacion.getOrganizacionesUsuario(pagina.getIdPersona(),tipoOrg.getId());
			html+= generarHtmlOrganizacionCursos(aulas,tipoOrg.getNombre(),historial, aulasAsociadas);
		}

		aulasAC=controlOrganizacion.getAulasSinOrganizacionUsuario("persistencia.dominio.Curso", pagina.getIdPersona(),TIPO_AULAS.CURSO, historial);
		html+= generarHtmlCursosSinOrganizacion(aulasAC, aulasAsociadas);

		html+="</select>";
		return html;
	}

	private String generarHtmlOrganizacionCursos(Vector organizaciones,String titulo,boolean historial, Set aulasAsociadas)
	throws Exception
	{
		// No organizations gives an empty string, so the type adds nothing to the select.
		if(organizaciones.size()==0){
			return "";
		}
		String html = "";
		ControlOrganizacion controlOrganizacion=new ControlOrganizacion(persistencia);

		Enumeration enumeration = organizaciones.elements();

		while(enumeration.hasMoreElements()){
			Organizacion organizacion = (Organizacion)enumeration.nextElement();

			Vector cursos=controlOrganizacion.getAulasOrganizacionUsuario(organizacion.getId(),pagina.getIdPersona(),historial);

			Enumeration enumCursos=cursos.elements();

			// An organization header is written only when it has classrooms for this person, so
			// empty organizations do not appear.
			if(cursos.size()>0){

				html+=UtilsGenerarHtml.genererarHtmlOpcionSelectMultiOrgHabilitada(false,"",organizacion.getNombre(),false);

				while(enumCursos.hasMoreElements()){

					Curso curso=(Curso)enumCursos.nextElement();

					boolean contienePadre= false;

					/**
					 * Si el aula ya esta asociada hay que agregarla con "selected=selected" en el select multiple
					 */
					if(aulasAsociadas!=null) {

						contienePadre=contenidoSet(curso, aulasAsociadas);

						if(contienePadre) {

							html+="<option selected=\"selected\" title=\""+escaparHtml(curso.getNombre())+"\" value=\""+curso.getId()+"\"><font size=\"4\">"+escaparHtml(curso.getNombre())+"</font></option>\n";

						}else {
							html+="<option title=\""+escaparHtml(curso.getNombre())+"\" value=\""+curso.getId()+"\"><font size=\"2\">"+escaparHtml(curso.getNombre())+"</font></option>\n";

						}

					}else {
						html+="<option title=\""+escaparHtml(curso.getNombre())+"\" value=\""+curso.getId()+"\"><font size=\"2\">"+escaparHtml(curso.getNombre())+"</font></option>\n";

					}




				}
			}
		}

		return html;
	}

	private String generarHtmlCursosSinOrganizacion(Vector aulas, Set aulasAsociadas)
	throws Exception
	{
		// No classrooms without organization gives an empty string, so the central area header is
		// not written.
		if(aulas.size()==0){
			return "";
		}
		String html = "";

		/**
		 * Opcion de area central
		 */
		html+=UtilsGenerarHtml.genererarHtmlOpcionSelectMultiOrgHabilitada(false,"",TIPO_AULAS.AREA_CENTRAL,false);

		Enumeration enumeration = aulas.elements();

		while(enumeration.hasMoreElements()){
			Curso curso = (Curso)enumeration.nextElement();
			if(aulasAsociadas!=null) {

				boolean contienePadre=contenidoSet(curso, aulasAsociadas);

				if(contienePadre) {

					html+="<option selected=\"selected\" title=\""+escaparHtml(curso.getNombre())+"\" value=\""+curso.getId()+"\">"+escaparHtml(curso.getNombre())+"</option>\n";

				}else {
					html+="<option title=\""+escaparHtml(curso.getNombre())+"\" value=\""+curso.getId()+"\">"+escaparHtml(curso.getNombre())+"</option>\n";

				}

			}else {
				html+="<option title=\""+escaparHtml(curso.getNombre())+"\" value=\""+curso.getId()+"\">"+escaparHtml(curso.getNombre())+"</option>\n";

			}

		}

		return html;
	}


	public Vector grabarMiArchivo(String descripcion,String idSubCarpeta, String[] idAulasAsociar, String[] idPersonasAsociar)
	throws Exception
    {
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
		Vector 	archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());

		// Returns null when the upload gave no files; callers must check for null, not an empty
		// Vector.
		if(!archivos.isEmpty()){
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			String pathArchivoAbsoluto = pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(),persona.getId().toString(),true);
			// idSubCarpeta must parse as a Long, otherwise Long.valueOf throws
			// NumberFormatException. The folder path is relative to the person's own folder.
			String pathCompletoCarpeta = controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(Long.valueOf(idSubCarpeta)),false);
			// An empty folder path means the root folder, so no "/" is added and the path does not
			// end in "//".
			if(pathCompletoCarpeta.compareTo("")!=0){
				pathArchivoAbsoluto += "/"+pathCompletoCarpeta;
			}
			return controlMaterial.grabarMiArchivo(archivos, pathArchivoAbsoluto, descripcion, Long.valueOf(idSubCarpeta), idAulasAsociar,idPersonasAsociar,persona.getId());
		}

		return null;
    }

	public Set grabarMiImagen(String descripcion) throws Exception
	{
		Vector 	archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());

		if(!archivos.isEmpty()){
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			String pathArchivoAbsoluto = pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(),persona.getId().toString(),true);
			MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
			// The image folder is the child of the personal folder named "misImagenes"; get(0)
			// throws if that folder does not exist.
			Vector carpetasHijas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta","nombre","nombre==\"misImagenes\" & padre.id==" + carpetaPersonal.getId());
			Carpeta carpetaDondeAlmacenar = (Carpeta)carpetasHijas.get(0);
			pathArchivoAbsoluto+="/"+carpetaDondeAlmacenar.getNombre();
			return controlMaterial.grabarMiImagen(archivos,pathArchivoAbsoluto,descripcion,persona.getId(),carpetaDondeAlmacenar.getId());
		}
		
		return null;
	}

	/**
	 * True when the classroom's id equals the classroom id of any share in the set. A null course
	 * or a null set gives false, and the set must hold ArchivoCompartidoAula elements or the cast
	 * fails.
	 */
	public boolean contenidoSet(Curso curso, Set setAulasAsociadas) {

		if (curso==null) {
			return false;
		}

		if(setAulasAsociadas==null) {
			return false;
		}

		for(Iterator iterator=setAulasAsociadas.iterator();iterator.hasNext();) {
			ArchivoCompartidoAula archivoCompartidoAula = (ArchivoCompartidoAula)iterator.next();

			// Ids are compared with compareTo, not ==, because they are Long objects and == would
			// compare references.
			if(curso.getId().compareTo(archivoCompartidoAula.getAula().getId())==0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Escapes the five characters that matter in HTML text and in quoted attributes. For example,
	 * O'Neil & <Co> becomes O&#39;Neil &amp; &lt;Co&gt;. A null input returns null.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null) {
			return null;
		}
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

	/**
	 * Builds the path from the folder of the person who shared the file, taken from its first
	 * classroom share, not from the person viewing the page. elementAt(0) throws if the file has
	 * no classroom shares.
	 */
	private String obtenerPathRelativoArchivoPersonalAsociadoEnAulas(Archivo archivo)
	throws Exception
	{
		String path="";
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Vector	archivoCompartidoEnAulas=controlMaterial.getArchivoCompartidoAula(archivo.getId());
		ArchivoCompartidoAula archivoCompartidoAula=(ArchivoCompartidoAula)archivoCompartidoEnAulas.elementAt(0);
		path = pagina.getVistaContenido().getPathMiCarpeta(archivoCompartidoAula.getPersona().getNumeroDoc(),archivoCompartidoAula.getPersona().getId().toString(),false);
		/* Obtengo el path que contiene la carpeta */
		String pathCarpeta = controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
		// An empty folder path means the file sits in the root folder, so only the file name is
		// added.
		if(pathCarpeta.compareTo("")!=0){
			path += "/"+pathCarpeta;
		}
		return path+"/"+archivo.getNombre();
	}

	/**
	 * Same path layout as the method above, but for the owner given by idPersona.
	 */
	private String obtenerPathRelativoArchivoPersonal(Archivo archivo,Long idPersona)
	throws Exception
	{
		String path = "";
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
		path = pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(),persona.getId().toString(),false);
		/* Obtengo el path que contiene la carpeta */
		String pathCarpeta = controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
		if(pathCarpeta.compareTo("")!=0){
			path += "/"+pathCarpeta;
		}
		return path+"/"+archivo.getNombre();
	}
}
