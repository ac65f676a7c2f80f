/*
 * Renders a secretary flow that lists one user's classrooms, with each step chosen by the "Accion"
 * request parameter. With no action it shows a form for partial user data. Other actions show a
 * user selection combo, the subjects for a student, or a text export of those subjects. A new
 * helper is built on each call and committed after all generation. Any exception rolls it back and
 * swaps the whole output for a fixed error message. The link appears only on PaginaCarrera pages.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TITULOS_PAGINAS;

import helpers.administracion.HelperAulasAlumnos;

public class ContenidoAulasAlumno extends VistaContenido {

	HelperAulasAlumnos helperAulasAlumnos = null;

	public ContenidoAulasAlumno() {
		super();
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

	public ContenidoAulasAlumno(Pagina pagina) {
		this();
		this.setPagina(pagina);
	}

	public String getHTMLVista() {

		ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Org - Listado de aulas de usuario");
		helperAulasAlumnos = new HelperAulasAlumnos(this.getPagina());

		String html = "";

		// Read once per render; null means the request is at the first step of the flow.
		String accion = this.getPagina().getParameter("Accion");

		try {
			html = "       <h1>Secretaría</h1>\n";
			html += "       <h4>" + this.getTitulo() + "</h4>\n";
			
			// Each action is checked by its own if rather than an else-if chain; a value matching
			// none of the constants leaves only the two headings.
			if(accion==null){
				html += helperAulasAlumnos.generarHTMLIngresaDatosParcialesdeUsuario(); 
			}
			
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.GENERAR_COMBO_PARCIAL_DE_USUARIOS)==0){
				html += helperAulasAlumnos.generarHTMLSeleccionarPersona(); 
			}
			
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.VER_LISTADO_DE_MATERIAS_POR_ALUMNO)==0){
				html += helperAulasAlumnos.generarHTMLMateriasPorAlumnos(); 
			}
			
			if(accion!=null && accion.compareTo(ACCIONES_A_REALIZAR.GENERAR_ARCHIVOS_MATERIAS_POR_ALUMNO_TXT)==0){
				// The text export is appended to the same string as the headings, so it is
				// returned through the same path as the HTML steps.
				html += helperAulasAlumnos.generarTxtMateriasPorAlumnos(); 
			}

			// Commits once for whichever branch ran, and only if none of them threw.
			helperAulasAlumnos.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			helperAulasAlumnos.rollback();
			// Assignment, not append: the fixed message replaces the headings and any partial
			// output, and no error code is reported.
			html = "Error en la generación de la página";
		}
		return html;
	}

	public String getTitulo() {
		return TITULOS_PAGINAS.AULAS_POR_ALUMNO;
	}

	public String getTituloLink() {
		return "\"Listado de aulas por usuario\">Ver aulas de un usuario";
	}

	public String getNombreRecurso() {
		return RECURSOS.AULAS_DE_UN_USUARIO;
	}

	public String getSubcarpetaRecurso() {
		return "";
	}

	protected boolean linkDisponible() {
		 if(this.getPagina() instanceof PaginaCarrera){
			 return true;
		 }else{
			 return false;
		 }
	}
	
	protected String getNombrePagina() {
		return "aulas_alumno.jsp";
	}

	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}

}
