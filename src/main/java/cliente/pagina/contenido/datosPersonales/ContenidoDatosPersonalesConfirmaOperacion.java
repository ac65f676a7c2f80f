/*
 * Confirms and applies an update of the current person's personal data. setPagina, which the
 * one-argument constructor calls, copies the action, communication type, text title and content,
 * and date parts from the request. For a delete action it also collects the ids from a session
 * list whose checkbox parameter is "checked". getHTMLVista writes each submitted field for the
 * current person through one helper, and changes the login only when it matches a lowercase
 * dot-separated pattern. It ends with a forward to the path resolved from the home content plus a
 * plain link, then a single commit, or a rollback of the helper on any exception.
 */
package cliente.pagina.contenido.datosPersonales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.ContenidoConfirmaOperacion;
import cliente.pagina.contenido.inicio.ContenidoInicio;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_RECURSO;

import helpers.datosPersonales.HelperDatosPersonales;

import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utils.UtilsGenerarHtml;

public class ContenidoDatosPersonalesConfirmaOperacion extends ContenidoConfirmaOperacion  {
    
	private String		tituloTexto;
    private String		contenidoTexto;
    private String     	tipoComunicacion;
    /**
     * Ids chosen for deletion; setPagina fills this only when the action is the delete action,
     * otherwise it keeps its last value.
     */
    private Vector   	idTextosAEliminar;
    private String 		dia;
    private String 		mes;
    private String 		anio;
  
    public ContenidoDatosPersonalesConfirmaOperacion() { 
        super();
    }

    public ContenidoDatosPersonalesConfirmaOperacion(Pagina pagina) {
        // Calls the overridden setPagina, so the request parameters are parsed into the fields at
        // construction.
        setPagina(pagina);
    }
    
    @Override
    public String getTituloLink() {
        throw new UnsupportedOperationException("Method getTituloLink() not yet implemented.");
    }
    @Override
    protected String getNombrePagina() {
    	return "datosper_confirma_operacion.jsp";
    }
    
    public String getTitulo() {
    	// Joins the action and the communication type with one space.
    	return getAccion()+" "+tipoComunicacion;
    }
    @Override
    public String getNombreRecurso() {
    	return RECURSOS.INICIO;
    }
    
	public String getHTMLVista() {
		HelperDatosPersonales helperDatosPersonales = new HelperDatosPersonales(getPagina());
		
		String 	html = "";
		try 
		{
			// The base confirmation view goes first, and everything produced by the update steps
			// below is appended after it.
			html+= super.getHTMLVista();
		 		
            String nuevoDoc = getPagina().getParameter("nroDoc");
            String nuevoEmail = getPagina().getParameter("email");
            String nuevaCalle = getPagina().getParameter("domicilio");
            String nuevaAlturaCalle = getPagina().getParameter("numeroCalle");
            String nuevoTelefono = getPagina().getParameter("telefono");
            String nuevoTelefonoCelular = getPagina().getParameter("telefonoCel");
            String nuevaCaractTelefonoCelular = getPagina().getParameter("caractTelefonoCel");
            String nuevoNombre = getPagina().getParameter("nombres");
            String nuevoApellido = getPagina().getParameter("apellido");
            String nuevoTipoDoc = getPagina().getParameter("tipo_doc");
            String nuevaCiudad = getPagina().getParameter("localidad");
            String nuevaNacionalidad = getPagina().getParameter("nacionalidad");
            String nuevoInfoMail = getPagina().getParameter("infoPorMail");
            String nuevoInfoCelular = getPagina().getParameter("infoPorCelular");
            String nuevoComparteInfo = getPagina().getParameter("comparteInfo");
            String nuevoLogin = getPagina().getParameter("login");
            
            // A login that fails the pattern check is skipped without any message, while the other
            // fields below are still saved.
            if (verificarLogin(nuevoLogin)) {
            	helperDatosPersonales.setLoginPersona(getPagina().getIdPersona(),nuevoLogin);
            }
            helperDatosPersonales.setNumeroDocPersona(getPagina().getIdPersona(),nuevoDoc);
            helperDatosPersonales.setEmailPersona(getPagina().getIdPersona(),nuevoEmail);
            // Unlike the calls around it, this one takes no submitted value, only the person id.
            helperDatosPersonales.setEspacioFisicoDisponible(getPagina().getIdPersona());
            helperDatosPersonales.setCallePersona(getPagina().getIdPersona(),nuevaCalle);
            helperDatosPersonales.setAlturaCallePersona(getPagina().getIdPersona(),nuevaAlturaCalle);
            helperDatosPersonales.setTelefonoPersona(getPagina().getIdPersona(),nuevoTelefono);
            helperDatosPersonales.setCaractTelefonoCelularPersona(getPagina().getIdPersona(), nuevaCaractTelefonoCelular);
            helperDatosPersonales.setTelefonoCelularPersona(getPagina().getIdPersona(),nuevoTelefonoCelular);
            helperDatosPersonales.setApellidoPersona(getPagina().getIdPersona(),nuevoApellido);
            helperDatosPersonales.setNombrePersona(getPagina().getIdPersona(),nuevoNombre);
            helperDatosPersonales.setTipoDocPersona(getPagina().getIdPersona(),nuevoTipoDoc);
            helperDatosPersonales.setCiudadPersona(getPagina().getIdPersona(),nuevaCiudad);
            helperDatosPersonales.setNacionalidadPersona(getPagina().getIdPersona(),nuevaNacionalidad);
            helperDatosPersonales.setRecibeInfoMailPersona(getPagina().getIdPersona(),nuevoInfoMail);
            helperDatosPersonales.setRecibeInfoCelularPersona(getPagina().getIdPersona(), nuevoInfoCelular);
            helperDatosPersonales.setComparteInfo(getPagina().getIdPersona(), nuevoComparteInfo);
            
            // A blank instance serves only as the entry point for getContenidoInicio, whose result
            // supplies the path to forward to.
            ContenidoInicio contenidoInicio = new ContenidoInicio();
            
            // If the page has no organization yet, it is taken from the "idOrganizacion" parameter
            // before the home content is resolved. A missing or non-numeric value throws here and
            // ends in the rollback branch.
            if (getPagina().getIdOrganizacion()==null) {
            	getPagina().setIdOrganizacion(new Long(getPagina().getParameter("idOrganizacion")));
            }
    		contenidoInicio = contenidoInicio.getContenidoInicio(getPagina());
    		String paginaForward = contenidoInicio.getPathNombrePagina();
    		// The forward markup is followed by a plain link to the same path.
    		html+=UtilsGenerarHtml.generarHTMLForward(paginaForward);
    		
    		html +=" <center> "
                + "<a href=\""+paginaForward+"\">"
                + " haga click en este link para regresar </a></center>  <br />\n";
    		
    		// Commit comes last, so an exception in any write or in resolving the forward path
    		// leads to a rollback of this helper instead of a commit.
    		helperDatosPersonales.commit();
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
			helperDatosPersonales.rollback();
			return "Error en la Actualizaci\u00f3n de los Datos";
		}
		
		return html;
	}
    
	private boolean verificarLogin(String nuevoLogin){
		
		// Accepts one or more lowercase letters, digits or underscores, optionally followed by
		// groups of a dot and more such characters. matches() requires the whole string to fit,
		// e.g. "ana.perez_1" passes while "Ana" and "ana..b" fail.
		String PATTERN_EMAIL = "[a-z0-9_]+(\\.[a-z0-9_]+)*";
		Pattern pattern = Pattern.compile(PATTERN_EMAIL);
		Matcher matcher = pattern.matcher(nuevoLogin);
		return matcher.matches();
		
		
	}
	/**
	 * Each field is overwritten only when its parameter is present, so values set earlier through
	 * the setters survive a request that omits them.
	 */
	public void setPagina(Pagina pagina){
    	super.setPagina(pagina);
    	if(pagina.getParameter("Accion") != null)
    	{
    		setAccion(pagina.getParameter("Accion"));
    		// Only the delete action gathers ids.
    		if(getAccion().compareTo(ACCIONES_A_REALIZAR.ELIMINAR) == 0)
    		{
    			// A fresh vector replaces any earlier selection on every delete request.
    			idTextosAEliminar = new Vector();
    			// The session attribute holds the candidate ids. For id 7 the parameter named by
    			// the delete constant followed by "7" must equal "checked" exactly for 7 to be
    			// kept.
    			Vector idListaTextos = (Vector)getPagina().getSession().getAttribute("IdListaDeTextos");
    			Enumeration enumeration = idListaTextos.elements();
    			while (enumeration.hasMoreElements()){
        			Object item = enumeration.nextElement();
        			String eliminar = pagina.getParameter(ACCIONES_A_REALIZAR.ELIMINAR + item);        			
        			if (eliminar!=null)	
        				if(eliminar.compareTo("checked") == 0)    				
    					idTextosAEliminar.add(item);         				
    			}
    		}
    	}
		if(pagina.getParameter("TipoComunicacion") != null)
		{
			tipoComunicacion = pagina.getParameter("TipoComunicacion");
		}
    	if(pagina.getParameter("TituloTexto") != null)
    	{
    		tituloTexto = pagina.getParameter("TituloTexto");
    	}
    	if(pagina.getParameter("ContenidoTexto") != null)
    	{
    		contenidoTexto = pagina.getParameter("ContenidoTexto");
    	}
    	
		// Day, month and year are stored as the raw parameter strings, with no parsing or range
		// check here.
		if(pagina.getParameter("Dia") != null)
			dia = pagina.getParameter("Dia");
		if(pagina.getParameter("Mes") != null)
			mes = pagina.getParameter("Mes");	
		if(pagina.getParameter("Anio") != null)
    		anio = pagina.getParameter("Anio");
	}
    
    public void setTituloTexto(String tituloTexto)
    {
    	this.tituloTexto = tituloTexto;
    }

    public String getTituloTexto()
    {
    	return tituloTexto;
    }
    
    public void setContenidoTexto(String contenidoTexto)
    {
    	this.contenidoTexto = contenidoTexto;
    }

    public String getContenidoTexto()
    {
    	return contenidoTexto;
    }
    
    public void setIdTextosAEliminar (Vector idTextosAEliminar)
    {
    	this.idTextosAEliminar = idTextosAEliminar;
    }
    
    public Vector getIdTextosAEliminar ()
    {
    	return idTextosAEliminar;
    }

    
	public void setDia(String dia) {
		this.dia = dia;
	}

	public String getDia() {
		return dia;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public String getMes() {
		return mes;
	}

	public void setAnio(String anio) {
		this.anio = anio;
	}

	public String getAnio() {
		return anio;
	}

	@Override
	public String getSubcarpetaRecurso() {
		return "";
	}
	
	public String getNombreHerramienta() {
	    return TIPO_RECURSO.AULA_VIRTUAL;
	}

	}
