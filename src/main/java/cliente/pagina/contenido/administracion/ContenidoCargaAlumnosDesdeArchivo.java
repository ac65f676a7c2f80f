/*
 * Shows the secretary page for loading students from a file. It emits two headings and the upload
 * form from HelperCargaAlumnosDesdeArchivo. It then sends a notification through
 * HelperConfiguracionPersonal. The two helpers are committed in sequence, and the notification
 * helper is not even created until the upload helper has committed. Any exception yields a fixed
 * error message instead of the page. The title and link text use the page's term for students,
 * falling back to an empty string if that lookup fails.
 */
package cliente.pagina.contenido.administracion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCampus;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.contenido.VistaContenido;

import comun.ImprimirReportes;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;
import comun.constantes.TIPO_USUARIOS;

import helpers.administracion.HelperCargaAlumnosDesdeArchivo;
import helpers.datosPersonales.HelperConfiguracionPersonal;

public class ContenidoCargaAlumnosDesdeArchivo extends VistaContenido {

	public ContenidoCargaAlumnosDesdeArchivo() {
		super();
	}

	public ContenidoCargaAlumnosDesdeArchivo(Pagina pagina) {
		this();
		this.setPagina(pagina);
	}

	public String getTeclaAccesoRapido() {
		return "";
	}

  public String getHTMLVista() {
  	
  	ImprimirReportes.ImprimirSeguimiento(this.getPagina(), "Secretaria Aula - Cargar Alumnos desde archivo");
   
  	// Created outside the try, so the catch can roll it back without a null check.
  	HelperCargaAlumnosDesdeArchivo helperCargaAlumnosDesdeArchivo = new HelperCargaAlumnosDesdeArchivo(this.getPagina());
  	// Stays null until the upload helper has committed, which is why the catch tests it before
  	// rolling back.
  	HelperConfiguracionPersonal helperConfiguracionPersonal = null;
    String html = "";
    
  	try {
  		html = "       <h1>Secretaría</h1>\n";
  		html += "       <h4>" + this.getTitulo() + "</h4>\n";
  		html += helperCargaAlumnosDesdeArchivo.getHTMLSubirArchivo();
  		
  		helperCargaAlumnosDesdeArchivo.commit();
  		
  		helperConfiguracionPersonal = new HelperConfiguracionPersonal(this.getPagina());
  		// Runs on every render of this view, after the upload form has been generated and
  		// committed.
  		helperConfiguracionPersonal.enviarNotificacion();
  		helperConfiguracionPersonal.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			helperCargaAlumnosDesdeArchivo.rollback();
			if(helperConfiguracionPersonal!=null){
				helperConfiguracionPersonal.rollback();
			}
			// Replaces the headings and form entirely, and no error code is reported.
			html = "Error en la generación de la página";
		}
  	return html;
	}

  public String getTitulo() {

  	String nomenclatura = null;
  	try {
			// On failure the term is empty, producing "Carga de  desde archivo" rather than an
			// exception.
			nomenclatura = this.getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
		} catch (Exception ex) {
			 ex.printStackTrace();
			 nomenclatura = "";
		}
		return "Carga de " + nomenclatura + " desde archivo";
	}

	public String getTituloLink() {

		String nomenclatura = null;
  	try {
			nomenclatura = this.getPagina().nomenclaturaOTipoUsuario("alumnos", TIPO_USUARIOS.ALUMNO, true, true, null);
		} catch (Exception ex) {
			 ex.printStackTrace();
			 nomenclatura = "";
		}
		// With the term "alumnos" this gives "Cargar alumnos desde un archivo de texto">Cargar
		// alumnos desde un archivo.
		return "\"Cargar "+ nomenclatura + " desde un archivo de texto\">Cargar " + nomenclatura + " desde un archivo";
	}

	@Override
	public String getImagenLink() {
		return "";
	}

	public String getNombreRecurso() {
		return RECURSOS.CARGA_ALUMNOS_DESDE_ARCHIVO;
	}

	public String getSubcarpetaRecurso() {
		return "";
	}

	// La herramienta no aparece en las páginas de campus ni de carrera
	protected boolean linkDisponible() {
		// True for every other page, including a null page, because instanceof is false for null.
		if(!(this.getPagina() instanceof PaginaCampus) && !(this.getPagina() instanceof PaginaCarrera)){
			return true;
		}else{
			return false;
		}
	}
	
	protected String getNombrePagina() {
		return "cargar_alumnos_desde_archivo.jsp";
	}
	
	public String getNombreHerramienta() {
		return TIPO_RECURSO.SECRETARIA;
	}
}
