package cliente.pagina;

import cliente.pagina.contenido.VistaContenido;
import cliente.pagina.contenido.inicio.ContenidoInicio;
import cliente.pagina.contenido.mensajeriaInterna.ContenidoMensajeriaInterna;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.TIPO_PERMISOS;

import helpers.datosGenerales.HelperDatosGenerales;
import java.util.Hashtable;

import javax.servlet.ServletContext;

public abstract class Pagina implements VistaPagina {
	protected ServletContext contexto;
	private java.util.Hashtable tablaNomenclaturas = null;
	private java.util.Hashtable tablaLogos = null;
	private java.util.Hashtable favoritas = null;
	private boolean historial = false;
	private boolean sessionValida;
	private Long idOrganizacion;
	private Long idComision;
	private Long idGrupo;
	private String nivelAula;
	private Hashtable tablaPermisosUsuarioPorGrupo = null;
	private String nombreAula;
	private String nombreOrganizacion;
	private Long idSeguimientoAccesoAnterior;
	private Long idAccesoPagina;
	private Long idParticipante;
	private java.util.Hashtable tablaHerramientasAulaDisponibles = null;
	private String login;
	/**
	 * Each page starts on a ContenidoInicio instance of its own, separate from the contenidoInicio
	 * field below.
	 */
	private VistaContenido vistaContenido = new ContenidoInicio();

	protected ContenidoInicio contenidoInicio;
	protected ContenidoMensajeriaInterna contenidoMensajeriaInterna;
	protected VistaContenido contenidoPizarron;
	protected VistaContenido contenidoAulaPublica;
	protected VistaContenido contenidoNoticias;
	protected VistaContenido contenidoMaterialesMateriales;
	protected VistaContenido contenidoEstadistica;
	protected VistaContenido contenidoCalendario;
	protected VistaContenido contenidoFAQ;
	protected VistaContenido contenidoActividad;
	protected VistaContenido contenidoContactosFormatoTabla;
	protected VistaContenido contenidoSecretaria;
	protected VistaContenido contenidoDatosPersonales;
	protected VistaContenido contenidoNotificacionPersonal;
	protected VistaContenido contenidoInformacion;
	protected VistaContenido contenidoRecursoGrupo;
	protected VistaContenido contenidoRecursoGrupoBorradores;
	protected VistaContenido contenidoRecursoGrupoFinalizados;
	protected VistaContenido contenidoGestionIntegracion;
	protected VistaContenido contenidoSecretariaGrupo;
	protected VistaContenido contenidoAnotador;

	/**
	 * A value of -1 stands until a value is set through the setter.
	 */
	private int porcentajeConexionesAbiertas=-1;

	/**
	 * Verifica si la herramienta está habilitada para ser usada en un recurso.
	 */
	public boolean obtenerHerramientaHabilitada(String tipoRecurso){
		boolean habilitada=false;
		try {
			// Any non-null value for the resource type counts as enabled, whatever the string
			// says; a null table or lookup failure reads as disabled.
			String permiso=(String) this.tablaHerramientasAulaDisponibles.get(tipoRecurso);
			if(permiso!=null)
				habilitada=true;
			return habilitada;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Verifica si el usuario conectado tiene permisos de cualquier tipo sobre el recurso y poseen
	 * habilitada la herramienta en un recurso específico.
	 *
	 * @param tipoRecurso - Tipo de recurso donde esta habilitado.
	 * @param recurso - Tipo de recurso.
	 * @return TRUE si tiene un permiso, FALSE otro caso
	 */
	public boolean recursoHabilitadoyConPermisoAcceso(String tipoRecurso,String recurso,Long idAula){
		boolean habilitado=obtenerHerramientaHabilitada(tipoRecurso);
		// Any permission other than NINGUNO grants access, so both LECTURA and ESCRITURA pass this
		// check.
		if(habilitado && obtenerPermisoRecurso(recurso,idAula).compareTo(TIPO_PERMISOS.NINGUNO)!=0)
			return true;
		else
			return false;
	}


	/**
	 * Verifica si el usuario conectado tiene permisos de Escritura sobre el recurso y posee
	 * habilitada la herramienta en un recurso específico.
	 *
	 * @param tipoRecurso - Tipo de recurso donde esta habilitado.
	 * @param recurso - Tipo de recurso.
	 * @return TRUE si tiene un permiso, FALSE otro caso
	 */
	public boolean recursoHabilitadoyConPermisoEscritura(String tipoRecurso,String recurso,Long idAula){
		boolean habilitado=obtenerHerramientaHabilitada(tipoRecurso);
		if(habilitado){
			// Only an exact ESCRITURA match passes; a weaker permission such as LECTURA returns
			// false even when the tool is enabled.
			if(obtenerPermisoRecurso(recurso,idAula).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}


	public boolean tienePermisoEscrituraElRecurso(String recurso){
		// Only an exact ESCRITURA value returns true, and the comparison throws if
		// obtenerPermisoRecurso returns null.
		if(this.obtenerPermisoRecurso(recurso).compareTo(TIPO_PERMISOS.ESCRITURA)==0){
			return true;
		}
		else
			return false;
	}

	public boolean tienePermisoLecturaElRecurso(String recurso){
		// An exact match is required, so a user holding ESCRITURA gets false here.
		if(this.obtenerPermisoRecurso(recurso).compareTo(TIPO_PERMISOS.LECTURA)==0){
			return true;
		}
		else
			return false;
	}

  public VistaContenido getContenidoMensajeriaInterna() {
    return this.contenidoMensajeriaInterna;
  }

  public VistaContenido getContenidoCalendario() {
    return this.contenidoCalendario;
  }
  public VistaContenido getContenidoDatosPersonales() {
    return this.contenidoDatosPersonales;
  }

  public VistaContenido getContenidoNotificacionPersonal() {
    return this.contenidoNotificacionPersonal;
  }
  public VistaContenido getContenidoEstadistica(){
      return this.contenidoEstadistica;
  }
  public VistaContenido getContenidoActividad() {
	   return this.contenidoActividad;
  }
  public VistaContenido getContenidoFAQ() {
	   return this.contenidoFAQ;
  }
  public VistaContenido getContenidoInformacion() {
    return this.contenidoInformacion;
  }

  public VistaContenido getContenidoInicio() {
    return this.contenidoInicio;
  }
  public VistaContenido getContenidoMaterialesMateriales(){
	  return this.contenidoMaterialesMateriales;
  }
  public VistaContenido getContenidoNoticias() {
    return this.contenidoNoticias;
  }
  public VistaContenido getContenidoAulaPublica() {
    return this.contenidoAulaPublica;
  }
  public VistaContenido getContenidoPizarron() {
    return this.contenidoPizarron;
  }
  public VistaContenido getContenidoSecretaria() {
    return this.contenidoSecretaria;
  }

  public void setIdComision(Long idComision ) {
  	this.idComision = idComision;
  }
  public Long getIdComision() {
    return this.idComision;
  }
	public VistaContenido getContenidoRecursoGrupo() {
		return contenidoRecursoGrupo;
	}

	public VistaContenido getContenidoGestionIntegracion() {
		return contenidoGestionIntegracion;
	}

	public VistaContenido getContenidoSecretariaGrupo() {
		return contenidoSecretariaGrupo;
	}

	public VistaContenido getContenidoRecursoGrupoBorradores() {
		return contenidoRecursoGrupoBorradores;
	}

	public VistaContenido getContenidoRecursoGrupoFinalizados() {
		return contenidoRecursoGrupoFinalizados;
	}

	public VistaContenido getContenidoAnotador() {
		return contenidoAnotador;
	}



	/**
	 * @param tablaPermisosUsuarioPorGrupo The tablaPermisosUsuarioPorGrupo to set.
	 */
	public void setTablaPermisosUsuarioPorGrupo(Hashtable tablaPermisosUsuarioPorGrupo) {
		this.tablaPermisosUsuarioPorGrupo = tablaPermisosUsuarioPorGrupo;
	}
	/**
	 * @return Returns the tablaPermisosUsuarioPorGrupo.
	 */
	public Hashtable getTablaPermisosUsuarioPorGrupo() {
		return tablaPermisosUsuarioPorGrupo;
	}

	public void setIdSeguimientoAccesoAnterior(Long idSeguimientoAccesoAnterior) {
		this.idSeguimientoAccesoAnterior = idSeguimientoAccesoAnterior;
	}
	public Long getIdSeguimientoAccesoAnterior() {
		return idSeguimientoAccesoAnterior;
	}
	public void setIdAccesoPagina(Long idAccesoPagina) {
		this.idAccesoPagina = idAccesoPagina;
	}
	public Long getIdAccesoPagina() {
		return idAccesoPagina;
	}
	public void setIdOrganizacion(Long idOrganizacion) {
		this.idOrganizacion = idOrganizacion;
	}
	public Long getIdOrganizacion() {
		return idOrganizacion;
	}
	public void setNombreAula(String nombreAula) {
		this.nombreAula = nombreAula;
	}
	public String getNombreAula() {
		return nombreAula;
	}
	public void setNombreOrganizacion(String nombreOrganizacion) {
		this.nombreOrganizacion = nombreOrganizacion;
	}
	public String getNombreOrganizacion() {
		return nombreOrganizacion;
	}
	public VistaContenido getContenidoContactos() {
		return this.contenidoContactosFormatoTabla;
	}
	/**
	 * @param sessionValida The sessionValida to set.
	 */
	private void setSessionValida(boolean sessionValida) {
		this.sessionValida = sessionValida;
	}
	/**
	 * @return Returns the sessionValida.
	 */
	public boolean isSessionValida() {
		return sessionValida;
	}
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	/**
	 * @return Returns the historial.
	 */
	public boolean isHistorial() {
		return historial;
	}
	/**
	 * @param historial The historial to set.
	 */
	public void setHistorial(boolean historial) {
		this.historial = historial;
	}

	public String getNivelAula() {
		return nivelAula;
	}

	public void setNivelAula(String nivelAula) {
		this.nivelAula = nivelAula;
	}

	/**
	 * The order matters only if one of these page classes extends another; the first matching
	 * instanceof wins. An unrecognized page leaves nivelAula unchanged.
	 */
	public void setNivelAula(Pagina pagina){
		if(pagina instanceof PaginaCurso)
			this.nivelAula="PaginaCurso";
		else if(pagina instanceof PaginaComision)
			this.nivelAula="PaginaComision";
		else if(pagina instanceof PaginaCarrera)
			this.nivelAula="PaginaCarrera";
		else if(pagina instanceof PaginaCampus)
			this.nivelAula="PaginaCampus";
		else if(pagina instanceof PaginaGrupo)
			this.nivelAula="PaginaGrupo";
	}

	public Long getIdGrupo() {
		return idGrupo;
	}
	public void setIdGrupo(Long idGrupo) {
		this.idGrupo = idGrupo;
	}
	/**
	 * @return Returns the tablaNomenclaturas.
	 */
	public java.util.Hashtable getTablaNomenclaturas() {
		return tablaNomenclaturas;
	}

	/**
	 * @param tablaNomenclaturas The tablaNomenclaturas to set.
	 */
	public void setTablaNomenclaturas(java.util.Hashtable tablaNomenclaturas) {
		this.tablaNomenclaturas = tablaNomenclaturas;
	}

	public String nomenclaturaOTipoUsuario(String porDefecto, String tipoUsuario, boolean plural, boolean enMinuscula,Long idOrganizacion)
	throws Exception{
		// A null id means the page's own organization is used, except on a PaginaCarrera page,
		// where the aula id replaces it.
		if (idOrganizacion==null){
			idOrganizacion=getIdOrganizacion();
			if (this instanceof PaginaCarrera){
				idOrganizacion=getIdAula();
			}
		}
		if (idOrganizacion!=null){
			// If the table has no entry for the organization, or no entry for the key, the
			// caller's default is returned unchanged and is never lowercased.
			if (this.getTablaNomenclaturas().get(idOrganizacion) != null) {
				// Keys in the per-organization table are the user type plus a suffix, so "docente"
				// with plural true looks up "docente_plu".
				String tipo = plural ? "_plu" : "_sing" ;
				String nomenclatura = (String) ((Hashtable)this.getTablaNomenclaturas().get(idOrganizacion)).get(tipoUsuario+tipo);
				if (nomenclatura != null) {
					if (enMinuscula) {
						nomenclatura = nomenclatura.toLowerCase();
					}
					return nomenclatura;
				} else {
					return porDefecto;
				}
			} else {
				return porDefecto;
			}
		} else {
			return porDefecto;
		}
	}
	public String obtenerPermisoRecursoGrupoDesdeCualquierNivel(String recurso,Long idGrupo){
		String permiso =TIPO_PERMISOS.NINGUNO;

		try {

			// A missing group entry makes the inner cast and get throw; the catch turns that, and
			// any other failure, into NINGUNO, so callers never receive null.
			permiso = (String) ((Hashtable)getTablaPermisosUsuarioPorGrupo().get(idGrupo)).get(recurso);
			if (permiso!=null){
				return permiso;
			}
			else {
				return TIPO_PERMISOS.NINGUNO;
			}
		} catch (Exception e) {
			return TIPO_PERMISOS.NINGUNO;
		}
	}
	public Long getIdParticipante() {
		return idParticipante;
	}
	public void setIdParticipante(Long idParticipante) {
		this.idParticipante = idParticipante;
	}

	public void setContexto(ServletContext contexto) {
		this.contexto = contexto;
	}

	public ServletContext getContexto() {
		return this.contexto;
	}

	public Hashtable getTablaLogos() {
		return tablaLogos;
	}

	public void setTablaLogos(Hashtable tablaLogos) {
		this.tablaLogos = tablaLogos;
	}

	public Hashtable getFavoritas() {
		return favoritas;
	}

	public void setFavoritas(Hashtable favoritas) {
		this.favoritas = favoritas;
	}
	public String getPathBotonCrearEvaluacion() {
		return this.getPathRaiz() + "imagenes/boton_crear_evaluacion.gif";
	}
	public String getPathBotonVerEvaluacion() {
		return this.getPathRaiz() + "imagenes/boton_ver_evaluacion.gif";
	}
	public String getPathBotonCalificacionesEx() {
		return this.getPathRaiz() + "imagenes/calificaciones_ex.gif";
	}
	public String getPathImagenFlecha() {
		return this.getPathRaiz() + "imagenes/icono_flecha.gif";
	}
	/**
	 * Metodo para obtener el logo del encabezado del reporte en la impresion.
	 */
	public String getLogoEncabezadoImprimir() {
		String html = "";
		// The header image is hidden (display:none) and is shown only when some other code changes
		// that style, such as for printing.
		html += "        <div id=\"cabeceraTabla\" style=\"display:none\" >\n";
		html += "<img src=\"" + this.getPathRaiz() + "imagenes/cabecera.png" + "\" " +
				"alt=\"" +	DATOS_GENERALES.SIGLA_SISTEMA + ". " + DATOS_GENERALES.NOMBRE_SISTEMA + ". " +
				DATOS_GENERALES.NOMBRE_INSTITUCION + "\"" + " width=\"825\" border=\"0\" /> ";
		html += "        </div>\n";
		return html;
	}
	public String getPathLogoZoom() {
		return this.getPathImagenes() + "iconos/Wireframing-by-Gentleface/black/png/zoom_icon&24.png";
	}

	/**
	 * Obtiene el html de la pagina con logo, sin menu ni pie de pagina.
	 * @return String
	 */
	public String getHTMLVistaConLogo(){

		// The left column is left empty to keep the same two-plus-ten grid as the full page
		// without drawing a menu.
		String html = "";

			html += getHeader();
			// The false argument is passed to vistaLogo in both the logo-only view and the pop-up
			// view, while the full page passes true.
			html += vistaLogo(false);
			html += "  <!--Div MenuContenido -->\n";
			html += "  <div class='container-fluid'>\n";
			html += "  <!-- division de pantalla 2 menu y 10 contenido -->\n";
			html += "    <div class='row'>\n";
			html += "   <div class='col-md-2'></div>\n";
		    html += "   <div class='col-md-10'>\n";
		    html += "     <div class='container-fluid' style='padding:0px'>\n";
		    html += "       <div id='contenido'>\n";
		    html += vistaContenido();
		    html += "       </div>\n";
		    html += "     </div>\n";
		    html += "   </div>\n";
		    html += "  </div>\n";
		    html += "  </div>\n";
		    html += getJavaScriptsPie();
		    html += "</body>\n";
		    html += "</html>\n";

		return html;
	}

	public String getEstructuraHTMLVistaPopUp(String contenido){

		String html = "";
		html += getHeader();
		html += this.vistaLogo(false);
		html += "  <!--Div MenuContenido -->\n";
		html += "  <div class='container-fluid' style='padding:0px'>\n";
		html += "       <div id='contenido'>\n";
		html += contenido;
		html += "       </div>\n";
		// This closes the container opened above; the pop-up has no row or column wrappers, unlike
		// the other layouts.
		html += "     </div>\n";
		html += vistaPiePagina();
		html += getJavaScriptsPie();
		html += "</body>\n";
		html += "</html>\n";

		return html;
	}

  // Si hay redireccion a comision, se omiten el menu y el contenido.
  public String getEstructuraBasica(){
        String html = "";

            html += getHeader();
            html += this.vistaLogo(true);
            html += this.vistaBarraNavegacion();
            // An empty redirection string is what lets the menu and content be drawn; any
            // non-empty HTML replaces them while the header, navigation, footer and scripts stay.
            String htmlRedireccion = this.redireccionAComision();
            html += htmlRedireccion;
        if (htmlRedireccion.compareTo("") == 0){
            html += "  <!--Div MenuContenido -->\n";
            html += "  <div class='container-fluid'>\n";
            html += "  <!-- division de pantalla 2 menu y 10 contenido -->\n";
            html += "    <div class='row'>\n";
            html += this.vistaMenuPagina();
            html += "   <div class='col-md-10'>\n";
            html += "     <div class='container-fluid' style='padding:0px' >\n";
            html += "       <div id='contenido'>\n";
            html += vistaContenido();
            html += "       </div>\n";
            html += "     </div>\n";
            html += "   </div>\n";
            html += "  </div>\n";
            html += "  </div>\n";
        }
        html += this.vistaPiePagina();
        html += getJavaScriptsPie();
        html += "</body>\n";
        html += "</html>\n";

        return html;
  }

  /**
   * The videoconference layout has only the header, content and scripts, with no logo, menu or
   * footer.
   */
  public String getEstructuraVideoconferencia(){
	  String html="";

	  html+=this.getHeader();
	  html+=this.vistaContenido();
	  html += getJavaScriptsPie();
	  html += "</body>\n";
	  html += "</html>\n";

	  return html;

  }

	/**
	 * @return the porcentajeConexionesAbiertas
	 */
	public int getPorcentajeConexionesAbiertas() {
		return porcentajeConexionesAbiertas;
	}

	/**
	 * @param porcentajeConexionesAbiertas the porcentajeConexionesAbiertas to set
	 */
	public void setPorcentajeConexionesAbiertas(int porcentajeConexionesAbiertas) {
		this.porcentajeConexionesAbiertas = porcentajeConexionesAbiertas;
	}

	/**
	 * Si se cumple el tiempo para actualizar la cantidad de mensajes o notificaciones, se eliminan los atributos para que se vuelva a calcular.
	 */
	public void recalcularCantidadMensajesNuevos(){
		java.sql.Timestamp fechaCambio = (java.sql.Timestamp) this.getSession().getAttribute(ATRIBUTOS_SESSION.FECHA_ACTUALIZAR_CANTIDADES_MSJS);
		// With no update time in the session, both cached counts are always removed, so a missing
		// timestamp forces a new count instead of keeping stale values.
		if(fechaCambio==null){
			this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
			this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
		}else{
			// The cutoff is now minus five minutes (1000*60*5 = 300000 ms), so the cached counts
			// are dropped only when the last update is more than five minutes old.
			java.sql.Timestamp fechaActual = new java.sql.Timestamp(new java.util.Date().getTime()-1000*60*5);
			boolean calcular = fechaCambio.before(fechaActual);
			if (calcular){
				this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_MENSAJES_NO_LEIDOS);
				this.getSession().removeAttribute(ATRIBUTOS_SESSION.CANTIDAD_NOTIFICACIONES_NO_LEIDOS);
			}
		}
	}
	
	public int obtenerMaxMinutosInactiveInterval(){
		HelperDatosGenerales helperDatosGenerales=null;
		// Twenty minutes is the fallback returned when the helper cannot be built or its query
		// throws; any failure is rolled back and still yields 20.
		int minutos=20;
		try {
			helperDatosGenerales=new HelperDatosGenerales(this);
			minutos=helperDatosGenerales.obtenerMinutosMaximoIntervaloInactivo();
			// Commit is called only after a successful read; the catch rolls back only when the
			// helper was created, so a failing constructor leaves nothing to roll back.
			helperDatosGenerales.commit();
		} catch (Exception ex){
			ex.printStackTrace();
			if(helperDatosGenerales!=null)
				helperDatosGenerales.rollback();
		}
		return minutos;
	}

}
