/*
 * Base evaluations view that picks a concrete evaluation view from the user's permissions and
 * wraps it. setPagina reads six resource permissions, treating read or write as granted. It sets
 * one flag from the three GESTION resources and one from the three REALIZAR resources, stores the
 * matching delegate and registers it on the page as its content view. getHTMLVista then prints
 * this view's title followed by the delegate's own HTML, so the delegate must have been chosen by
 * setPagina beforehand.
 */
package cliente.pagina.contenido.evaluacion;

import cliente.pagina.Pagina;
import cliente.pagina.PaginaCarrera;
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.evaluacion.alumno.ContenidoGestionAlumno;
import cliente.pagina.contenido.evaluacion.docente.ContenidoGestionDocente;

import comun.constantes.ERRORES;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_PERMISOS;

import utils.Utils;

@SuppressWarnings("serial")
public abstract class ContenidoEvaluacion extends VistaContenido {

	/**
	 * Delegate chosen in setPagina; it stays null when neither permission flag is set.
	 */
	private ContenidoEvaluacion contenidoEval;
	private boolean tienePermisoGestionAlumnoEx;
	private boolean tienePermisoGestionDocenteEx;
	
	public ContenidoEvaluacion() {
		super();
	}

	public ContenidoEvaluacion(Pagina pagina) {
		super(pagina);
	}	

	

	public String getHTMLVista() {
		try {
			String html = "       <h1>" + this.getTitulo() + "</h1>\n";
			// If setPagina chose no delegate this call throws a NullPointerException, which the
			// catch turns into the error-page HTML.
			html += this.getContenidoEvaluacion().getHTMLVista();

			return html;
		} catch (Exception ex) {
			ex.printStackTrace();
			return Utils.informarExcepcion(this.getPagina(), ex, this
					.getClass().getSimpleName() + ".java", "getHTMLVista",
					ERRORES.EVALUACION, false, false);
		}
	}
	
	protected String getNombrePagina() {
		return "examenautoexamen.jsp";
	}
	
	public String getTituloLink() {
		// Checks run in this order and the first match wins; any other page type gets the campus
		// wording. Each result starts with a quote, closes the attribute and tag with ">", then
		// holds the icon and menu label.
		if( this.getPagina() instanceof PaginaComision )
			return "\"" +
				"Ex&aacute;menes, autoex&aacute;menes y cuestionarios " +
				   "de mi comisi&oacute;n\">" +
				"<i class='" + ICONO_FA.HERR_EVALUACIONES + 
				"'></i><span name='opcionMenu'>&nbsp;&nbsp;Ev<span>a</span>luaciones</span>";
		
		if( this.getPagina() instanceof PaginaCurso )
			return "\"" +
				"Ex&aacute;menes, autoex&aacute;menes y cuestionarios " +
				   "de mi aula\">" +
				"<i class='" + ICONO_FA.HERR_EVALUACIONES + 
				"'></i><span name='opcionMenu'>&nbsp;&nbsp;Ev<span>a</span>luaciones</span>";
		
		if( this.getPagina() instanceof PaginaCarrera )
			return "\"" +
				"Ex&aacute;menes, autoex&aacute;menes y cuestionarios " +
				   "de la carrera\">" +
				"<i class='" + ICONO_FA.HERR_EVALUACIONES + 
				"'></i><span name='opcionMenu'>&nbsp;&nbsp;Ev<span>a</span>luaciones</span>";
		
		return "\"" +
				"Ex&aacute;menes, autoex&aacute;menes y cuestionarios " +
				   "del campus\">" +
				"<i class='" + ICONO_FA.HERR_EVALUACIONES + 
				"'></i><span name='opcionMenu'>&nbsp;&nbsp;Ev<span>a</span>luaciones</span>";
	}
	
	public void setPagina(Pagina pagina) {
		super.setPagina(pagina);
		
		// Me fijo si tiene permisos de gestion
		String permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.GESTION_EXAMEN);
		// A resource counts as granted when its permission equals write or read; any other value
		// does not. The permission string must not be null, because compareTo is called on it.
		boolean permEx = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||
						(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0));
		
		permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.GESTION_AUTOEXAMEN);
		boolean permAutoex = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||
				(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0));
		
		permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.GESTION_CUESTIONARIO);
		boolean permCuest = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||
				(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0));
		// Any one of the three GESTION resources granted is enough to set the flag.
		setTienePermisoGestionDocenteEx( permEx || permAutoex || permCuest);
		
		
		// Me fijo si tiene permiso de alumno para realizacion examenes
		permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_EXAMEN);
		permEx = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||
				(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0));
		
		permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_AUTOEXAMEN);
		permAutoex = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||
				(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0));
		
		permiso = this.getPagina().obtenerPermisoRecurso(RECURSOS.REALIZAR_CUESTIONARIO);
		permCuest = ((permiso.compareTo(TIPO_PERMISOS.ESCRITURA)==0)||
				(permiso.compareTo(TIPO_PERMISOS.LECTURA)==0));
		setTienePermisoGestionAlumnoEx(permEx || permAutoex || permCuest);
		
		// The student view is set first so the teacher branch below can overwrite it. For example,
		// read on GESTION_EXAMEN plus read on REALIZAR_EXAMEN sets both flags and ends with
		// ContenidoGestionDocente. With neither flag the delegate keeps its previous value, null
		// on first use.
		if (this.isTienePermisoGestionAlumnoEx()){
			// Seteo la pagina de gestion del alumno
			this.setContenidoEvaluacion(new ContenidoGestionAlumno(pagina));
			
		}
		if (this.isTienePermisoGestionDocenteEx()){
			// La pagina de gestion docente tiene prioridad sobre la del alumno
			this.setContenidoEvaluacion(new ContenidoGestionDocente(pagina));
		}
		
		
		// Registering the delegate makes it, not this wrapper, the page's content view; nothing is
		// registered when no permission matched.
		if (this.getContenidoEvaluacion()!=null)
			pagina.setVistaContenido(this.getContenidoEvaluacion());
	}

	public void setTienePermisoGestionDocenteEx(
			boolean tienePermisoGestionDocenteEx) {
		this.tienePermisoGestionDocenteEx = tienePermisoGestionDocenteEx;
	}

	public boolean isTienePermisoGestionDocenteEx() {
		return tienePermisoGestionDocenteEx;
	}

	public void setTienePermisoGestionAlumnoEx(boolean tienePermisoGestionAlumnoEx) {
		this.tienePermisoGestionAlumnoEx = tienePermisoGestionAlumnoEx;
	}

	public boolean isTienePermisoGestionAlumnoEx() {
		return tienePermisoGestionAlumnoEx;
	}

	public ContenidoEvaluacion getContenidoEvaluacion() {
		return this.contenidoEval;
	}
	
	public void setContenidoEvaluacion(ContenidoEvaluacion contenidoEvaluacion) {
		this.contenidoEval = contenidoEvaluacion;
	}
}
