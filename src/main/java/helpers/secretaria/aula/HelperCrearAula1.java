/*
 * Builds the HTML fragments for the secretary's classroom pages (course creation, responsible
 * people, commission assignment and access permissions) and turns the matching form posts back
 * into Participante, ParticipanteComision and PermisoAcceso records. Reads go through the
 * inherited persistencia with string filters, or through the ControlCrearAula1 and ControlArchivos
 * built in the constructor, and request and session values come from pagina. Generators and
 * processors are tied only by input names and index order, for example
 * permisoAula{type}-{resource}, recurso{j} and tipoUsuario{i} feeding grabarPermisosUsuarios. Both
 * sides must therefore list rows from the same queries in the same order. Most methods print and
 * swallow exceptions, returning null, an empty string or partial output.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PLANTILLAS_PERMISOS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_USUARIOS;
import comun.constantes.USUARIO_AGREGADO_DESDE;

import helpers.Helper;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Comision;
import persistencia.dominio.Curso;
import persistencia.dominio.EstadoAula;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Participante;
import persistencia.dominio.ParticipanteComision;
import persistencia.dominio.PermisoAcceso;
import persistencia.dominio.Persona;
import persistencia.dominio.PlantillaTipoAula;
import persistencia.dominio.Recurso;
import persistencia.dominio.TipoOrganizacion;
import persistencia.dominio.TipoPermiso;
import persistencia.dominio.TipoUsuario;

import server.aula.ControlAula;
import server.general.Util;
import server.secretaria.aula.ControlArchivos;
import server.secretaria.aula.ControlAulaAdmTecnico;
import server.secretaria.aula.ControlCrearAula1;

import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.js.jQueryUIPluginsTablas;

/**
 * Holds no per-request data of its own apart from the two controls. The current aula, the acting
 * person, the request parameters and the session are all read from pagina at call time.
 */
public class HelperCrearAula1 extends Helper
{
	/**
	 * Shared by most methods. A few methods build their own local ControlCrearAula1 on the same
	 * persistencia, and that local variable shadows this field inside them.
	 */
	ControlCrearAula1 controlCrearAula1 = null;
	/**
	 * Used only by crearPersona, to register a person and enrol them in an aula and commission.
	 */
	ControlArchivos controlArchivos =  null;
	
	public HelperCrearAula1( Pagina pagina )
	{
		// Both controls are built on this helper's persistencia, so their queries and writes go
		// through the same object as the direct persistencia calls below.
		super( pagina );
		controlCrearAula1 = new ControlCrearAula1(persistencia);
		controlArchivos = new ControlArchivos(persistencia);
	}
	
	/**
	 * Parses the id with Long.decode, so decimal, 0x-hex and leading-zero octal forms are accepted
	 * ("010" yields 8), then returns the type's nombre. A bad number, a failed cast or a null
	 * lookup result ends in the catch, which prints the trace and returns null.
	 */
	public String getDescripcionTipoUsuario( String idTipoUsuario )
	{
		try
		{
			Long idTipo = Long.decode( idTipoUsuario );
			TipoUsuario tipoUsuario = (TipoUsuario) persistencia.getObjectoPorId( "persistencia.dominio.TipoUsuario", idTipo );
			return tipoUsuario.getNombre();
		}
		catch( Exception e2 )
		{
			e2.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Any failure, including a null Persona from the control, yields the TEXTOS.ERROR text instead
	 * of an exception, so callers can print the result directly.
	 */
	public String getNombrePersona( Long idPersona )
	{
		try
		{
			return controlCrearAula1.getPersona( idPersona ).getNombre();
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			return TEXTOS.ERROR;
		}
	}
	
	/**
	 * As in getNombrePersona, a lookup failure or a null Aula becomes TEXTOS.ERROR rather than a
	 * thrown exception.
	 */
	public String getNombreAula( Long idAula )
	{
		try
		{
			return controlCrearAula1.getAula( idAula ).getNombre();
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			return TEXTOS.ERROR;
		}
	}
	
	/**
	 * Hands every argument unchanged to ControlCrearAula1.crearAula. No validation or exception
	 * handling is added here, so whatever the control does with bad input is what the page sees.
	 */
	public void grabarCreacionCurso( String nombreCurso, int comisiones, Vector usuarios, Long idOrganizacion, Long idAdministrador, String plantillaPermiso, String plantillaCarrera )
	{
		controlCrearAula1.crearAula( nombreCurso, comisiones, usuarios, idOrganizacion, idAdministrador,  plantillaPermiso, plantillaCarrera);
	}
	
	/**
	 * Obtiene el HTML correspondiente a un input de texto que contiene el valor del parametro cantUsuarios
	 */
	public String generarHTMLInputsOcultos2( int cantUsuarios )
	{
		// The text starts with a newline and two br tags before the input, which is named
		// inputPrueba; for example 4 gives value="4".
		String html = new String();
		int i=0;
		html += "\n" + "<br />" + "<br />" + "<input name=\"inputPrueba\" type=\"text\" value=\"" + cantUsuarios + "\">" ;
        return html;
	}
	
	/**
	 * Builds the carreras combo from ControlCrearAula1.getCarreras. The placeholder option has no
	 * value attribute, so a browser submits its text Seleccionar when nothing is picked. onChange
	 * calls sbmtCarrera() with no argument, whereas the overloads below pass 1. A failed query
	 * returns null.
	 */
	public String generarHTMLSelectCarreras()
	{
        try
        {
			Vector carreras = controlCrearAula1.getCarreras();

			String html = new String();

			html += "       <select name=\"carreras\" class=\"cargaInput\" onChange=\"sbmtCarrera();\" id=\"carreras\">\n"; 
	        html += "        <option>Seleccionar</option>\n";
			
			for (Enumeration enumeration=carreras.elements(); enumeration.hasMoreElements(); )
			{
				Aula aula = (Aula) enumeration.nextElement();
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), false );  
			}
			html += "       </select>\n";
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	
	
	/**
	 * Returns only the option elements for the same carreras, with no select wrapper and no
	 * placeholder, for callers that write their own select element; null on failure.
	 */
	public String generarContenidoSelectCarreras()
	{
        try
        {
			Vector carreras = controlCrearAula1.getCarreras();
			String html = new String();
			for (Enumeration enumeration=carreras.elements(); enumeration.hasMoreElements(); )
			{
				Aula aula = (Aula) enumeration.nextElement();
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), false );
			}
			
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	
	/**
	 * Variant that leaves the campus out. It uses getCarrerasSinCampus and marks as selected the
	 * option whose id string equals idCarrera.
	 */
	public String generarHTMLSelectCarreras( String idCarrera )
	{
        try
        {
        	// A null id becomes the empty string so the comparison below cannot throw. No aula id
        	// prints as an empty string, so in that case nothing is preselected.
        	if( idCarrera == null )
        		idCarrera = "";
        	
			Vector carreras = controlCrearAula1.getCarrerasSinCampus();
			String html = new String();

			html += "       <select name=\"carreras\" class=\"cargaInput\" onChange=\"sbmtCarrera(1);\" id=\"carreras\">\n"; 
	        html += "        <option>Seleccionar</option>\n";
			
			for (Enumeration enumeration=carreras.elements(); enumeration.hasMoreElements(); )
			{
				Aula aula = (Aula) enumeration.nextElement();
				// compareTo(...) == 0 is plain string equality: idCarrera "15" preselects only the
				// aula with id 15, while "015" or " 15" preselects nothing.
				if( aula.getId().toString().compareTo( idCarrera ) == 0 )
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), true );
				else
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), false );
				
			}
			html += "       </select>\n";
			
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	
	/**
	 * Same as the overload above, but it lists every carrera from getCarreras, campus included.
	 * Its placeholder has value "", so submitting without a choice sends an empty string rather
	 * than the word Seleccionar.
	 */
	public String generarHTMLSelectCarrerasYCampus( String idCarrera )
	{
        try
        {
        	if( idCarrera == null )
        		idCarrera = "";
        	
			Vector carreras = controlCrearAula1.getCarreras();
			String html = new String();

			html += "       <select name=\"carreras\" class=\"cargaInput\" onChange=\"sbmtCarrera(1);\" id=\"carreras\">\n"; 
	        html += "        <option value=\"\">Seleccionar</option>\n";
			
			for (Enumeration enumeration=carreras.elements(); enumeration.hasMoreElements(); )
			{
				Aula aula = (Aula) enumeration.nextElement();
				if( aula.getId().toString().compareTo( idCarrera ) == 0 )
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), true );
				else
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), false );
				
			}
			html += "       </select>\n";
			
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	


	/**
	 * Lists the persons returned by getAdministradores as options labelled apellido then nombre
	 * and valued by persona id; null on failure.
	 */
	public String generarHTMLSelectAdministradores( )
	{
        try
        {
			Vector administradores = controlCrearAula1.getAdministradores();
			String html = new String();
			html += "       <select name=\"administradores\" class=\"cargaInput\" id=\"administradores\">\n";
			html += "        <option>Seleccionar</option>\n";
			
			for (Enumeration enumeration=administradores.elements(); enumeration.hasMoreElements(); )
			{
				Persona persona = (Persona) enumeration.nextElement();
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect( persona.getId().toString(), persona.getApellido() + " " + persona.getNombre(), false );  
			}
			html += "       </select>\n";
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	
	/**
	 * Fixed list of permission-template names. Each option's value and label are the same
	 * PLANTILLAS_PERMISOS constant, so the post carries the template name itself. No data is read
	 * here.
	 */
	public String generarHTMLSelectPlatillaPermisosFijas( )
	{
		String html = "";
		html += "       <select name=\"PlantillaPermiso\" class=\"cargaInput\" id=\"plantillas\">\n"; 
		html += "        <option>Seleccionar</option>\n";
		
		// ECONOMICAS_GRADO is the only option passed true, so it is the flagged default among the
		// templates.
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.ECONOMICAS_GRADO, PLANTILLAS_PERMISOS.ECONOMICAS_GRADO, true );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AULA_GRADO_BASICA, PLANTILLAS_PERMISOS.AULA_GRADO_BASICA, false );  
		
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AGRONOMIA_ADMINISTRACION_RURAL, PLANTILLAS_PERMISOS.AGRONOMIA_ADMINISTRACION_RURAL, false );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AGRONOMIA_GENETICA, PLANTILLAS_PERMISOS.AGRONOMIA_GENETICA, false );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.HUMANAS_EXPLORACION, PLANTILLAS_PERMISOS.HUMANAS_EXPLORACION, false );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.GRADO_PRESENCIAL, PLANTILLAS_PERMISOS.GRADO_PRESENCIAL, false );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.PIIMEG, PLANTILLAS_PERMISOS.PIIMEG, false );
		
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.SEMINARIO, PLANTILLAS_PERMISOS.SEMINARIO, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AGRONOMIA_GPS, PLANTILLAS_PERMISOS.AGRONOMIA_GPS, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.PEAM, PLANTILLAS_PERMISOS.PEAM, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.TRIBUTACION_ECONOMICAS, PLANTILLAS_PERMISOS.TRIBUTACION_ECONOMICAS, false );
		
	
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.CAPACITACION_COORDINADORES_IRC, PLANTILLAS_PERMISOS.CAPACITACION_COORDINADORES_IRC, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.CONTALO_VOS, PLANTILLAS_PERMISOS.CONTALO_VOS, false );
		
	
		html += "       </select>\n";
		return html;		
	}
	
	/**
	 * Options-only version of the fixed template list, for when a choice already exists.
	 * plantillaElejida must not be null: the first compareTo would throw, and there is no catch.
	 */
	public String generarContenidoSelectPlantillaPermisosFijas( String plantillaElejida)
	{
		String html = "";
		
		// Only AULA_GRADO_BASICA and GRADO_PRESENCIAL can come back flagged. Any other chosen
		// template is listed but not flagged.
		if( plantillaElejida.compareTo( PLANTILLAS_PERMISOS.AULA_GRADO_BASICA ) == 0 )
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AULA_GRADO_BASICA, PLANTILLAS_PERMISOS.AULA_GRADO_BASICA, true );
		else
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AULA_GRADO_BASICA, PLANTILLAS_PERMISOS.AULA_GRADO_BASICA, false );
		
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.ECONOMICAS_GRADO, PLANTILLAS_PERMISOS.ECONOMICAS_GRADO, false );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AGRONOMIA_ADMINISTRACION_RURAL, PLANTILLAS_PERMISOS.AGRONOMIA_ADMINISTRACION_RURAL, false );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AGRONOMIA_GENETICA, PLANTILLAS_PERMISOS.AGRONOMIA_GENETICA, false );  
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.HUMANAS_EXPLORACION, PLANTILLAS_PERMISOS.HUMANAS_EXPLORACION, false );  
		
		// An empty choice falls back to GRADO_PRESENCIAL, so "" flags that option. A choice equal
		// to PLANTILLAS_PERMISOS.PIIMEG flags nothing.
		if( plantillaElejida.compareTo( PLANTILLAS_PERMISOS.GRADO_PRESENCIAL ) == 0 || plantillaElejida.compareTo( "" ) == 0 )
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.GRADO_PRESENCIAL, PLANTILLAS_PERMISOS.GRADO_PRESENCIAL, true );
		else
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.GRADO_PRESENCIAL, PLANTILLAS_PERMISOS.GRADO_PRESENCIAL, false );
		
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.PIIMEG, PLANTILLAS_PERMISOS.PIIMEG, false );
		
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.SEMINARIO, PLANTILLAS_PERMISOS.SEMINARIO, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.AGRONOMIA_GPS, PLANTILLAS_PERMISOS.AGRONOMIA_GPS, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.PEAM, PLANTILLAS_PERMISOS.PEAM, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.TRIBUTACION_ECONOMICAS, PLANTILLAS_PERMISOS.TRIBUTACION_ECONOMICAS, false );
		
	
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.CAPACITACION_COORDINADORES_IRC, PLANTILLAS_PERMISOS.CAPACITACION_COORDINADORES_IRC, false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( PLANTILLAS_PERMISOS.CONTALO_VOS, PLANTILLAS_PERMISOS.CONTALO_VOS, false );
		

		return html;		
	}
	
	/**
	 * Lists the PlantillaTipoAula records from the control, by id and nombre; null on failure.
	 */
	public String generarHTMLSelectPlantillas( )
	{
        try
        {
			Vector plantillas = controlCrearAula1.getPlantillasTipoAula();

			String html = new String();
			html += "       <select name=\"plantillas\" class=\"cargaInput\" id=\"plantillas\">\n"; 
			html += "        <option>Seleccionar</option>\n";
			
			for (Enumeration enumeration=plantillas.elements(); enumeration.hasMoreElements(); )
			{
				PlantillaTipoAula plantillaTipoAula = (PlantillaTipoAula) enumeration.nextElement();
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect( plantillaTipoAula.getId().toString(), plantillaTipoAula.getNombre(), false );  
			}
			html += "       </select>\n";
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	
	/**
	 * Delegates to the control, and its exceptions propagate to the caller.
	 */
	public void setEstadoAula( Long idAula, Long idEstadoAula, Boolean permiteInscripcionesWeb ) throws Exception 
	{
		controlCrearAula1.setEstadoAula( idAula, idEstadoAula, permiteInscripcionesWeb );
	}

	/**
	 * Converts matching persons into rows of six columns: apellido, nombre, document number (or
	 * "n/d" when missing), id as a string, document type and email. An empty search result yields
	 * a zero-length array.
	 */
	public Object[][] getPersonasApellidoContiene( String apellidoContiene, String nombreContiene, String documentoContiene ) throws Exception
	{
		Vector res = controlCrearAula1.getPersonasApellidoContiene(apellidoContiene, nombreContiene, documentoContiene);
		
		// completa los datos del arreglo 
		Enumeration enumeration = res.elements();
		
		// Rows are sized from res.size() before the walk, so the index i ends exactly at the row
		// count.
		Object[][] ret = new Object[res.size()][6];
		
		int i = 0;
		while(enumeration.hasMoreElements()) 
		{
			Persona per = (Persona) enumeration.nextElement();
			ret[i][0] = per.getApellido();
			ret[i][1] = per.getNombre();
			if (per.getNumeroDoc() != null)
				ret[i][2] = per.getNumeroDoc();
			else
				ret[i][2] = "n/d";
			ret[i][3] = per.getId().toString();
			ret[i][4] = per.getTipoDoc();
			ret[i][5] = per.getEmail();

			i++;
		}
		return ret;
	}
	
	/**
	 * Returns exactly the same rows as getPersonasApellidoContiene for the same three filters.
	 */
	public Object[][] getPersonasSolicitudAula( String apellidoContiene, String nombreContiene, String documentoContiene ) throws Exception
	{
		Vector res = controlCrearAula1.getPersonasApellidoContiene(apellidoContiene, nombreContiene, documentoContiene);
		
		// completa los datos del arreglo 
		Enumeration enumeration = res.elements();
		
		Object[][] ret = new Object[res.size()][6];
		
		int i = 0;
		while(enumeration.hasMoreElements()) 
		{
			Persona per = (Persona) enumeration.nextElement();
			ret[i][0] = per.getApellido();
			ret[i][1] = per.getNombre();
			if (per.getNumeroDoc() != null)
				ret[i][2] = per.getNumeroDoc();
			else
				ret[i][2] = "n/d";
			ret[i][3] = per.getId().toString();
			ret[i][4] = per.getTipoDoc();
			ret[i][5] = per.getEmail();

			i++;
		}
		return ret;
	}
	
	/**
	 * Queries the aula's Participante records, ordered by tipoUsuario.nombre and excluding the
	 * alumno type by name. Unlike most methods here, errors are printed and then rethrown.
	 */
	public Vector getParticipantesCurso( Long idCurso )	throws Exception
	{
		try 
		{
			Vector participantes = null;
			// The filter is built by string concatenation as aula.id=={id}&
			// tipoUsuario.nombre!="{ALUMNO}". idCurso prints as its decimal value, and a null id
			// prints as null.
			participantes = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Participante", "tipoUsuario.nombre", "aula.id==" + idCurso
			                		+ "& tipoUsuario.nombre!=\""+TIPO_USUARIOS.ALUMNO+"\"" );
			
		    return participantes;
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
			throw ex;
		}
	}
	
	/**
	 * Obtiene el HTML con una fila por cada participante no alumno del aula recibida por parametro,
	 * junto con los checkboxes de las comisiones del aula
	 */
	public String generarHTMLParticipantesYComisiones( Long idCurso )
	{
		String html =""; 
		String nombreParticipante = "";
		String tipoUsuario="";
        try
        {
        	
        	// The row counter i doubles as the checkbox group suffix, so the n-th participant's
        	// commissions post as comisiones{n}. A missing persona leaves the label name blank
        	// instead of failing the whole table.
        	Vector v = getParticipantesCurso( idCurso );
			Enumeration enumeration = v.elements();
			int i=0;
			while (enumeration.hasMoreElements())
			{
				Participante participante = (Participante) enumeration.nextElement();
				try
				{
					nombreParticipante = participante.getPersona().getNombreYApellido();
				}
				catch( Exception e )
				{
					nombreParticipante = "";
				}
				tipoUsuario = participante.getTipoUsuario().getNombreSingular();
				html +=" <tr>" +
					   	"  <td width=\"50%\" align=\"right\" class=\"alterna1\"><label for=\"usuario2\">" + nombreParticipante + " (" + tipoUsuario + "):</label> </td>" +		           	
					   	"   <td class=\"alterna1\">";
				      			 
				      // Boxes start checked only for commissions the participant already belongs
				      // to, because porDefectoSelect is false here.
				      html+= 		  generarHTMLSelectComisiones( idCurso,i, participante, false ) + 
				      			"   </td></tr>"+
				      			" <tr>";
						i++;
				}
           	return html;
        }
        catch( Exception ee )
        {
            // On failure the rows built so far are returned, not null.
            ee.printStackTrace();
		}
		return html;
	}
	
	
	/**
	 * Emits one header cell per Recurso plus a hidden recurso{i} input with its id. Resources are
	 * ordered by the orden field, the same query used by getCantidadRecursos and
	 * getVectorIdRecursos, so index i names the same resource everywhere.
	 */
	public String generarHTMLTablaRecursos()
	{
		String html = "";
		Vector recursos = new Vector();
		try
		{
			recursos = persistencia.getObjectosPorClase("persistencia.dominio.Recurso", "orden", "", "", "", null, null, null);
			Enumeration enumRecursos = recursos.elements();
			
			html="";
			int i=0;
			
			while (enumRecursos.hasMoreElements())
			{
				Recurso recursoActual = (Recurso) enumRecursos.nextElement();
				String descripcion = recursoActual.getNombreMostrar();
				html += "<th>" + descripcion+ "</th>";
				html += "<input type=\"hidden\" name=\"recurso" + i +"\" value=\"" + recursoActual.getId()+"\">\n";
				i++;
			}
			return html;
		
		}
		catch ( Exception ee )
		{
			ee.printStackTrace();
		}
		return html;
	}
	
	/**
	 * Builds the permission matrix body: one row per Recurso in orden order and one select per
	 * user type of the aula. For example, 2 resources and 3 types give 2 rows of 3 selects, named
	 * permisoAula0-0 through permisoAula2-1, where the first number is the type index and the
	 * second the resource index, the order grabarPermisosUsuarios reads. The counts and id lists
	 * come from separate queries, so they must agree in size and order or elementAt goes out of
	 * range.
	 */
	public String getHTMLCombosRecursosTabla( Long idAula, String nombrePermiso ) throws Exception
	{
		String html = "";
		int cantidadRecursos = getCantidadRecursos();
		int cantidadUsuarios = getCantidadUsuarios(idAula);
		Vector idTiposUsuarios = getVectorIdTipoUsuarios(idAula);
		Vector idRecursos = getVectorIdRecursos();
		
		for (int i=0;i<cantidadRecursos;i++)
		{
			html += "<tr>";
			// Each row reloads its Recurso by id to reach tipoRecurso and nombreMostrar.
			Recurso recurso = getRecurso((Long)idRecursos.elementAt(i));
			String tiporecurso="";
			// tipoRecurso is optional. When present, its name is shown above the resource name,
			// separated by a line break.
			if( recurso.getTipoRecurso() != null )
				tiporecurso = recurso.getTipoRecurso().getNombre()+"<br/>";
			html += "  <td>" + tiporecurso+recurso.getNombreMostrar()+ "</td>\n";
			
			// The hidden recurso{i} ids are written only in the permisoAula table. Tables rendered
			// under any other name, such as permisoComision, produce no recurso inputs.
			if (nombrePermiso.compareTo("permisoAula") == 0)
			{
				html += "    <input type=\"hidden\" id=\"recurso"+i+"\" name=\"recurso"+i+"\" value=\""+recurso.getId()+"\">\n";
			}
			
			// The arguments are passed as j (type index) first and i (resource index) second,
			// which yields names like permisoAula{type}-{resource}.
			for (int j=0; j< cantidadUsuarios ; j++)
			{
				html +=  " <td align=\"center\">\n" 
						+ generarHTMLSelectPermisos( nombrePermiso, j, i , (Long) idTiposUsuarios.elementAt(j), (Long) idRecursos.elementAt(i) )
						+"</td>";
			}
			html +=  "</tr>";
		}
		return html;
		
	}
	
	
	/**
	 * Writes only the hidden recurso{i} id inputs, without visible headers, using the same ordered
	 * query so the indexes match the visible matrix.
	 */
	public String generarHTMLTablaRecursosOculta()
	{
		String html = "";
		Vector recursos = new Vector();
		try
		{
			recursos = persistencia.getObjectosPorClase("persistencia.dominio.Recurso", "orden", "", "", "", null, null, null);
			Enumeration enumRecursos = recursos.elements();
			
			html="";
			int i=0;
			
			while (enumRecursos.hasMoreElements())
			{
				Recurso recursoActual = (Recurso) enumRecursos.nextElement();
				html += "<input type=\"hidden\" name=\"recurso" + i +"\" value=\"" + recursoActual.getId()+"\">\n";
				i++;
			}
			return html;
		
		}
		catch ( Exception ee )
		{
			ee.printStackTrace();
		}
		return html;
	}
	
	/**
	 * Counts resources with the orden-ordered query. Returns 0 on failure, which makes the matrix
	 * loops run zero times.
	 */
	public int getCantidadRecursos()
	{
		Vector recursos = new Vector();
		try
		{
			recursos = persistencia.getObjectosPorClase("persistencia.dominio.Recurso", "orden", "", "", "", null, null, null);
			return recursos.size();
		
		}
		catch ( Exception ee )
		{
			ee.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Collects Recurso ids in orden order. On failure it returns whatever ids were collected,
	 * possibly none.
	 */
	public Vector getVectorIdRecursos()
	{
		Vector recursos = new Vector();
		Vector retornoIds = new Vector();
		try
		{
			recursos = persistencia.getObjectosPorClase("persistencia.dominio.Recurso", "orden", "", "", "", null, null, null);
			Enumeration enu = recursos.elements();
			while(enu.hasMoreElements())
			{
				Recurso recursoActual = (Recurso) enu.nextElement();
				retornoIds.addElement(recursoActual.getId());
			}
			return retornoIds;
		}
		catch ( Exception ee )
		{
			ee.printStackTrace();
		}
		return retornoIds;
	}
	
	
	/**
	 * Returns one user-type name per non-alumno participant of the aula, so two participants of
	 * the same type give that name twice. The list is ordered by type name; null on failure.
	 */
	public Vector getListaResponsables(Long idAula)
	{
		Vector participantes=null;
		Vector retorno = new Vector();
		Enumeration enumParticipantes=null;
		try
		{
			participantes = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Participante", "tipoUsuario.nombre",
		               "aula.id=="+idAula + "& tipoUsuario.nombre!=\""+TIPO_USUARIOS.ALUMNO+"\"");
			enumParticipantes = participantes.elements();
			while (enumParticipantes.hasMoreElements())
			{
				Participante participanteActual = (Participante) enumParticipantes.nextElement();
				
				String descripcion = participanteActual.getTipoUsuario().getNombre();
				retorno.addElement(descripcion);
			}
			return retorno;
			
		}
		catch(Exception eee)
		{
			eee.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same as getListaResponsables, but restricted to participants with no persona yet; null on
	 * failure.
	 */
	public Vector getListaResponsablesPersonasNulas(Long idAula)
	{
		Vector participantes=null;
		Vector retorno = new Vector();
		Enumeration enumParticipantes=null;
		try
		{
			participantes = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Participante", "tipoUsuario.nombre",
		               "aula.id=="+idAula + "& persona == null & tipoUsuario.nombre!=\""+TIPO_USUARIOS.ALUMNO+"\"");
			enumParticipantes = participantes.elements();
			while (enumParticipantes.hasMoreElements())
			{
				Participante participanteActual = (Participante) enumParticipantes.nextElement();
				
				String descripcion = participanteActual.getTipoUsuario().getNombre();
				retorno.addElement(descripcion);
			}
			return retorno;
			
		}
		catch(Exception eee)
		{
			eee.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Renders one row per participant of the aula who is not alumno, webmaster or public user,
	 * optionally only those without a persona. For a participant of type X at position i it writes
	 * hidden inputTipoX{i} (type id) and inputX{i} (persona id or empty). It then adds a disabled
	 * display field selectX{i}, a search button, optional comisiones{i} checkboxes and hidden
	 * idX{i} (participant id). generarHTMLParticipantesDeLosTiposDeUsuario reads back exactly
	 * these names.
	 */
	public String generarHTMLSelectResponsables( Long idAula, boolean generarSelectMultipleComisiones, boolean mostrarSoloParticipantesSinPersona ) throws Exception 
	{
        	
		String html = new String();
        Vector participantes = new Vector();
        
        // Both branches order by tipoUsuario.nombre. The processor lists participants in the same
        // order and skips webmaster and public users without advancing its counter, so its index
        // matches i here.
        if( mostrarSoloParticipantesSinPersona )
        	participantes = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Participante", "tipoUsuario.nombre",
           "aula.id=="+idAula + " & persona == null & tipoUsuario.nombre!=\""+TIPO_USUARIOS.ALUMNO+"\" & tipoUsuario.nombre!=\""+TIPO_USUARIOS.WEBMASTER+"\"" +
           						"& tipoUsuario.nombre!=\""+TIPO_USUARIOS.USUARIO_PUBLICO+"\"");
        else
        	participantes = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Participante", "tipoUsuario.nombre",
           "aula.id=="+idAula + " & tipoUsuario.nombre!=\""+TIPO_USUARIOS.ALUMNO+"\"& tipoUsuario.nombre!=\""+TIPO_USUARIOS.WEBMASTER+"\"" +
				"& tipoUsuario.nombre!=\""+TIPO_USUARIOS.USUARIO_PUBLICO+"\"");
        
        Enumeration enumParticipantes = participantes.elements();
        
		html="";
		int i=0;
		boolean existeParticipante=false;
		Long idTipoParticipante=null;
		Long idObjetoParticipante=null;
		boolean mostrarFila=false;
		String textoMostradoEnBoton = "Agregar...";
		
		while (enumParticipantes.hasMoreElements())
		{
			Participante participanteActual = (Participante) enumParticipantes.nextElement();
			
			
			String descripcion = participanteActual.getTipoUsuario().getNombre();
			idTipoParticipante = participanteActual.getTipoUsuario().getId();
			idObjetoParticipante = participanteActual.getId();
			html += "              <tr>"
					+ "<input type=\"hidden\" name=\"inputTipo" + descripcion + i+"\" id=\"inputTipo" + descripcion + i+"\" " +
							"value=\""+String.valueOf(idTipoParticipante.longValue())+"\" >\n";
			// A participant without a persona gets an input with no value, which posts an empty
			// string. The processor treats an empty string or a single space as no person chosen.
			if (participanteActual.getPersona()==null)
			{
				html+="<input type=\"hidden\" name=\"input" + descripcion + i + "\" id=\"input" + descripcion + i + "\" "  +  " >\n";
			}
			else
			{
			html+="<input type=\"hidden\" name=\"input" + descripcion + i + "\" id=\"input" + descripcion + i + "\" " + 
					"value=\""+String.valueOf(participanteActual.getPersona().getId())+"\" "  +  " >\n";
			}
			
					
			html += "                <td align=\"right\" class=\"alterna1\"><label for=\"select" + descripcion + "\">" + descripcion 
								+ ":</label> </td>\n" +
							"                <td class=\"alterna1\">";
							
							// The display field is disabled, and browsers do not submit disabled
							// controls. Only the hidden inputX{i}, filled by sbmtBusqueda, carries
							// the chosen person.
							if (participanteActual.getPersona()==null)
							{
								html += "<input type=\"text\" class=\"transparentarInputText\" name=\"select" + descripcion+i 
				                		+ "\" id=\"select" + descripcion+i+ "\" value=\""+ " "+ "\" disabled>\n";
								textoMostradoEnBoton = "Agregar...";
							}
							else
							{
				                html+= "<input type=\"text\" class=\"transparentarInputText\" name=\"select" + descripcion+i 
				                		+ "\" id=\"select" + descripcion+i+ "\" value=\""+ escaparHtml(String.valueOf(participanteActual.getPersona().getNombreYApellido())) +"\" disabled>\n";
								textoMostradoEnBoton = "Cambiar...";
							}
							
							// The button label reflects the slot's state: Agregar... for an empty
							// slot and Cambiar... when a person is assigned. sbmtBusqueda receives
							// the ids of the hidden input and the display field to fill.
							html+= "<input name=\"paginaBusqueda\" type=\"button\" value=\"" + textoMostradoEnBoton +"\" onClick=\"sbmtBusqueda('input" + descripcion+i + "','select" + descripcion+i + "')\" >"+
									"</td>";
				if( generarSelectMultipleComisiones )
				{
					// An administrator slot with no persona yet gets every commission box
					// pre-checked. All other participants see only their current commissions
					// checked.
					if( participanteActual.getPersona() == null && (descripcion.compareTo( TIPO_USUARIOS.ADMINISTRADOR ) == 0 || descripcion.compareTo( TIPO_USUARIOS.ADMINISTRADOR )  == 0 ))
						html+= "<td class=\"alterna1\">"
					     			+ generarHTMLSelectComisiones( idAula, i, participanteActual, true )	+
					     		"</td>";
					else
						html+= "<td class=\"alterna1\">"
						+ generarHTMLSelectComisiones( idAula, i, participanteActual, false )	+
			     		"</td>";
				}
						int j=0;
						String nombrePerActual = "";
						// The hidden id input follows the row and carries the Participante id. The
						// processor passes it to desasociarParticipante and
						// crearParticipanteComision.
						html+="              </tr>"
						+"<input type=\"hidden\" name=\"id" + descripcion+i + "\" id=\"id" + descripcion+i + "\" value=\"" + idObjetoParticipante+"\">\n";
						i++;
		}
		return html;
		
	}
	
	/**
	 * Renders a single Administrador Técnico row with fixed names: a hidden input0 and a text
	 * field select0, both filled through sbmtBusqueda('input0','select0'). Unlike the participant
	 * rows, the text field is editable and the button always reads Cambiar....
	 */
	public String generarHTMLBotonAdministrador( ) 
	{
        String html = new String();
        Vector participantes = new Vector();
        try
        {
			html="";
			int i = 0;
			String descripcion = "";
			
			html += "          <tr>";
			html+="<input type=\"hidden\" name=\"input" + i + "\" id=\"input" + descripcion+i + "\"  >\n";
			
			html += " <td width=\"50%\" align=\"right\" class=\"alterna2\"><label for=\"select" + descripcion + "\">Administrador T&eacute;cnico:</label> </td>\n" +
			        "            <td>";
			html+= "<input type=\"text\" name=\"select" + descripcion+i 
					+ "\" id=\"select" + descripcion+i + "\" value=\"" + " " + "\" >\n";
			
			html+= "<input name=\"paginaBusqueda\" type=\"button\" value=\"Cambiar...\" onClick=\"sbmtBusqueda('input" + descripcion+i + "','select" + descripcion+i + "')\" >";
			
			int j=0;
			String nombrePerActual = "";
	        html += "          </tr>";
           	return html;
        }
        catch( Exception ee )
        {
            ee.printStackTrace();
		}
		return html;
	}
	

	/**
	 * Decodes the three ids and creates the participant in the page's current aula on behalf of
	 * the page's person. Any failure, including a bad number, returns 0, which
	 * generarHTMLParticipantesDeLosTiposDeUsuario reports as a database error.
	 */
	public Long crearParticipante( String idTipoParticipanteActual, String idParticipanteActual, String idObjetoParticipante )
	{
		try
		{
			Long idTipoParticipante = Long.decode( idTipoParticipanteActual );
			Long idParticipante = Long.decode( idParticipanteActual );
			Long idObjetoParticipanteActual = Long.decode( idObjetoParticipante );
			return controlCrearAula1.crearParticipante( idTipoParticipante, idParticipante, idObjetoParticipanteActual, pagina.getIdAula(), pagina.getIdPersona() );			
		}
		catch (Exception e3)
		{
			e3.printStackTrace();
			return new Long(0);
		}
		
	}
	
	/**
	 * Crea un Participante y luego se le envian notificacion por Mail
	 */
	public Participante crearParticipanteNotificar( String idTipoParticipanteActual, String idParticipanteActual, String idObjetoParticipante )
	{
		try
		{
			Long idTipoParticipante = Long.decode( idTipoParticipanteActual );
			Long idParticipante = Long.decode( idParticipanteActual );
			Long idObjetoParticipanteActual = Long.decode( idObjetoParticipante );
			// Same decoding as crearParticipante, but failures return null instead of 0.
			// generarHTMLCrearParticipantesDeLosTiposDeUsuario calls getId on the result, so a
			// null ends in that method's catch.
			return controlCrearAula1.crearParticipanteNotificar( idTipoParticipante, idParticipante, idObjetoParticipanteActual, pagina.getIdAula(), pagina.getIdPersona() );			
		}
		catch (Exception e3)
		{
			e3.printStackTrace();
			return null;
		}
		
	}

	
	/**
	 * Multiple-choice select of a course's commissions: the Aula records whose aulaCompuesta id
	 * equals idCurso, ordered by nombre. A failed query leaves the vector empty, so only the
	 * placeholder option is produced.
	 */
	public String generarHTMLSelectComisiones( Long idCurso )
	{
		String html = ""; 
		Vector comisiones = new Vector();
        
        try
        {
        	comisiones = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Aula", "nombre", "aulaCompuesta.id==" + idCurso );
        }
        catch( Exception e )
        {
        	e.printStackTrace();
		}

		html = " <select name=\"comisiones\" multiple class=\"cargaInput\" id=\"comisiones\">\n";
        html += "        <option>Seleccionar</option>\n";
        Object[] com = new Object[comisiones.size()];
        com = comisiones.toArray();
        for (int i = 0; i < comisiones.size(); i++)
			{
				Aula aula = (Aula)com[i];
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), false );}
				html += "       </select>\n";
           	return html;
		
	}
	
	/**
	 * Single-choice select of the commissions, taken from the AulaCompuesta's aulas set, so the
	 * options follow the set's iteration order rather than an explicit sort. If idCurso is not an
	 * AulaCompuesta, the cast fails and a select holding only the placeholder is returned.
	 */
	public String generarHTMLSelectDividirComisiones( Long idCurso )
	{
		String html = ""; 
		Set comisiones = null;
        
        try
        {
			AulaCompuesta aulac = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",idCurso);
			comisiones = aulac.getAulas();
			Object[] aulas = aulac.getAulas().toArray();
			
			for (int h=0;h< aulas.length;h++)
			{
				Aula aulaActual = (Aula)aulas[h];

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			html = " <select name=\"comisiones\" class=\"cargaInput\" id=\"comisiones\">\n";
	        html += "        <option>Seleccionar</option>\n";
	        html+="</select>";
	        return html;
		}
		
		html = " <select name=\"comisiones\" class=\"cargaInput\" id=\"comisiones\">\n";
        html += "        <option>Seleccionar</option>\n";
        Object[] com = new Object[comisiones.size()];
        com = comisiones.toArray();
        for(int i = 0; i < comisiones.size(); i++)
		{
			Aula aula = (Aula)com[i];
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), false );
		}
		html += "       </select>\n";
		return html;
		
	}
	
	/**
	 * Delegates to the control, adding the page's person as the one making the change. desde
	 * records where the change came from, for example USUARIO_AGREGADO_DESDE.ASIGNAR_COMISION.
	 */
	public void crearParticipanteComision( Vector idComisiones, Long idParticipante, Long idEstadoAula, Boolean inscripcionesWeb, String desde ) throws Exception
	{
		controlCrearAula1.crearParticipanteComision( idComisiones, idParticipante, idEstadoAula, inscripcionesWeb, pagina.getIdPersona(), desde );
	}
	
	/**
	 * Creates and immediately persists a new PermisoAcceso linking the aula, recurso, permission
	 * type and user type. No check for an existing record is made here; grabarPermisosUsuarios
	 * queries before calling it.
	 */
	public void crearPermiso( Aula aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario )
	{
		PermisoAcceso permisoAcceso = new PermisoAcceso();
		permisoAcceso.setRecurso(recurso);
		permisoAcceso.setTipoPermiso(tipoPermiso);
		permisoAcceso.setAula(aula);
		permisoAcceso.setTipoUsuario(tipoUsuario);
		persistencia.hacerPersistente(permisoAcceso);
	}
	
	public void actualizarPermiso( Aula aula, Recurso recurso, TipoPermiso tipoPermiso, TipoUsuario tipoUsuario,
			PermisoAcceso permisoAcceso )
	{
		// Only the tipoPermiso of the given, already loaded permission changes. Its aula, recurso
		// and user type stay as they were.
		permisoAcceso.setTipoPermiso(tipoPermiso);
		
	}
	
	/**
	 * Saves the permission matrix posted from the aula permissions page. recursos and usuarios are
	 * counts sent as strings, and null means 0. When simplificados is "S", each aula permission is
	 * also used for the commissions; otherwise separate permisoComision{i}-{j} selects are read.
	 * For example, usuarios "2" and recursos "3" process six cells, permisoAula0-0 to
	 * permisoAula1-2. Each cell is saved in its own try, so one bad cell does not stop the rest.
	 */
	public void grabarPermisosUsuarios( String recursos, String usuarios, String simplificados )
	{
		Long tipoUsuarioActualLong=null;
		Long permisoAulaActualLong=null;
		Long permisoComisionActualLong=null;
		Long recursoActualLong=null;
		Aula aula=null;
		TipoUsuario tipoUsuario=null;
		Recurso recurso=null;
		TipoPermiso tipoPermiso=null;
		TipoPermiso tipoPermisoComision=null;
		int cantidadRecursos=0;
		int cantidadUsuarios=0;
		Vector permisos=new Vector();
		Object[] arrayAulas = null;	
		if (recursos != null)
			cantidadRecursos = Integer.parseInt(recursos);
		if (usuarios != null)
			cantidadUsuarios = Integer.parseInt(usuarios);
		
		try
		{
			// The same aula is loaded twice: once as Aula for its own permissions, and once as
			// AulaCompuesta to reach its commissions.
			aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
			AulaCompuesta aulaCompuesta = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
			arrayAulas = aulaCompuesta.getAulas().toArray();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		for (int i=0; i<cantidadUsuarios; i++)
		{
			for (int j=0; j< cantidadRecursos ; j++)
			{
				String permisoAulaActual = pagina.getParameter("permisoAula"+i+"-"+j);
				String tipoUsuarioActual = pagina.getParameter("tipoUsuario"+i);
				String recursoActual = pagina.getParameter("recurso"+j);
				String permisoComisionActual="";
				// simplificados must be non-null, because it is compared outside the per-cell try.
				if (simplificados.compareTo("S") == 0)
					permisoComisionActual = pagina.getParameter("permisoAula"+i+"-"+j);
				else
					permisoComisionActual = pagina.getParameter("permisoComision"+i+"-"+j);
				try
				{
					// Every parsed value is reset for each cell, so an empty or missing parameter
					// leaves null instead of the previous cell's value.
					recursoActualLong = null; permisoAulaActualLong = null; permisoComisionActualLong = null; tipoUsuarioActualLong = null;
					if (recursoActual != null && recursoActual.compareTo("") != 0)
						recursoActualLong = Long.decode(recursoActual);
					if (permisoAulaActual != null && permisoAulaActual.compareTo("") != 0)
						permisoAulaActualLong = Long.decode(permisoAulaActual);
					if (permisoComisionActual != null && permisoComisionActual.compareTo("") != 0)
						permisoComisionActualLong = Long.decode(permisoComisionActual);
					if (tipoUsuarioActual != null && tipoUsuarioActual.compareTo("") != 0)
						tipoUsuarioActualLong = Long.decode(tipoUsuarioActual);
					
					
					recurso = (Recurso) persistencia.getObjectoPorId("persistencia.dominio.Recurso", recursoActualLong);
					tipoPermiso = (TipoPermiso) persistencia.getObjectoPorId("persistencia.dominio.TipoPermiso", permisoAulaActualLong);
					tipoPermisoComision = (TipoPermiso) persistencia.getObjectoPorId("persistencia.dominio.TipoPermiso", permisoComisionActualLong);
					tipoUsuario = (TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", tipoUsuarioActualLong);
					
					// Aula-level step. An existing PermisoAcceso for this aula, type and resource
					// is updated only when its permission type differs; otherwise a new one is
					// created.
					if (tipoPermiso != null && aula != null && tipoUsuario != null)
					{
						permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", "aula.id==" + aula.getId() + " && tipoUsuario.id==" + tipoUsuario.getId() + " && recurso.id==" + recurso.getId() );
						PermisoAcceso permiso = new PermisoAcceso();
						if (permisos.size()>0)
						{
							permiso = (PermisoAcceso) permisos.elementAt(0);
							if (permiso.getTipoPermiso().getId().compareTo(tipoPermiso.getId())!=0)
							{
								actualizarPermiso( aula, recurso, tipoPermiso, tipoUsuario, permiso );
							}
						}
						else
						{
							crearPermiso(aula, recurso, tipoPermiso, tipoUsuario);
						}
					}
					
					// Si existe la catedra tambien se actualiza los permisos para las comisiones. Se toma el primer elemento del array de aulas
					// para controlar si esta la comision
					Aula aulaActual= (Aula)arrayAulas[0];
					// If the first commission already has a permission for this type and resource,
					// every commission is checked and each one is created or updated as needed. If
					// it has none, a permission is created on every commission without further
					// checks. An aula without commissions throws at arrayAulas[0], and the
					// exception is caught below after the aula-level permission was already
					// written.
					if (tipoPermisoComision != null && aulaActual != null && tipoUsuario != null)
					{
						permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", "aula.id==" + aulaActual.getId() + " && tipoUsuario.id==" + tipoUsuario.getId() + " && recurso.id==" + recurso.getId() );
						
						PermisoAcceso permiso = null;
						if (permisos.size()>0)
						{
							for (int k = 0 ; k < arrayAulas.length ; k++)
							{
								aulaActual= (Aula)arrayAulas[k];
								permisos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso", "aula.id==" + aulaActual.getId() + " && tipoUsuario.id==" + tipoUsuario.getId() + " && recurso.id==" + recurso.getId() );
								if (permisos.size() == 0)
								{
									crearPermiso(aulaActual, recurso, tipoPermisoComision, tipoUsuario);
									continue;
								}
								permiso = (PermisoAcceso) permisos.elementAt(0);
								if (permiso.getTipoPermiso().getId().compareTo(tipoPermisoComision.getId())!=0)
								{
									actualizarPermiso( aulaActual, recurso, tipoPermisoComision, tipoUsuario, permiso );
								}
							}
						}
						else
						{
							for (int k = 0 ; k < arrayAulas.length ; k++)
							{
								aulaActual= (Aula)arrayAulas[k];
								crearPermiso(aulaActual, recurso, tipoPermisoComision, tipoUsuario);
							}
						}
					}
				}
				catch( Exception e )
				{
					e.printStackTrace();
				}
			}
		}
		// Runs after all cells. A failure here, such as a null aula from the initial lookup, is
		// only printed and does not undo the saved permissions.
		try
		{
			// SOLO SE DEBE NOTIFICAR SI LA FECHA DE CREACION ES HOY
			if( Utils.finDia( aula.getFechaCreacion() ).compareTo( Utils.finDia( Utils.hoySqlDate() ) ) == 0 )
				controlCrearAula1.notificacionAResponsablesCreacionAula( pagina.getIdAula(), null, null );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Lists the aula's user types as rows, each with a label and a hidden tipoUsuario{id} holding
	 * the type id. The order is that of getTiposUsuario(idAula), which grabarPermisosUsuarios and
	 * getVectorIdTipoUsuarios also assume. Null on failure.
	 */
	public String generarHTMLTablaTipoUsuariosSimple( Long idAula )
	{
		try
		{
			ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);
			Vector tiposUsuario = controlCrearAula1.getTiposUsuario( idAula );
			String html = new String();
			int id = 0, alterna=1;
			for (Enumeration enumeration=tiposUsuario.elements() ; enumeration.hasMoreElements(); )
			{
				TipoUsuario tipoUsuario = (TipoUsuario) enumeration.nextElement(); 

				html += 
					"            <tr>\n" +
					"              <td class=\"alterna" + alterna + "\"><label for=\"" + "usuario" + id + "\">" + tipoUsuario.getNombre() + ":" + "</label></td>\n" +
					"              <input type=\"hidden\" id=\"tipoUsuario"+id+"\" name=\"tipoUsuario"+id+"\" value=\""+tipoUsuario.getId() +"\">\n" +
					"            </tr>\n";
					
			    // alterna cycles 1, 2, 1, 2, so consecutive rows get the alterna1 and alterna2
			    // classes in turn.
			    if (alterna >= 2 )  alterna = 1; else  alterna++;
			    id++;
			}
			
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
	}
	
	
	
/**
 * Returns two strings for a data table: [0] holds the header cells with each type's singular name,
 * and [1] the hidden tipoUsuario{id} inputs. The second is filled only when nombre is permisoAula.
 * Null on failure.
 */
public String[] generarHTMLTablaTipoUsuariosSimple_dataTable( Long idAula, String nombre )
{
	String[] resultado = new String[2];
	try
	{
		ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);
		Vector tiposUsuario = controlCrearAula1.getTiposUsuario( idAula );
		String html_th = new String();
		String html_hidden = new String();
		
		int id = 0;
		for (Enumeration enumeration=tiposUsuario.elements() ; enumeration.hasMoreElements(); )
		{
			TipoUsuario tipoUsuario = (TipoUsuario) enumeration.nextElement(); 
			html_th +=  "<th>" + tipoUsuario.getNombreSingular() + "</th>\n";
			
			if (nombre.compareTo("permisoAula") == 0)
			{
				html_hidden += "<input type=\"hidden\" id=\"tipoUsuario"+id+"\" name=\"tipoUsuario"+id+"\" value=\""+tipoUsuario.getId() +"\">\n";
			}
			
			id++;
		}
		resultado[0] =  html_th;
		resultado[1] = html_hidden;
		return resultado;								
	}
	catch (Exception ee)
	{
		ee.printStackTrace();
        return null;
	}
}


/**
 * Only the hidden tipoUsuario{id} inputs, without id attributes or visible cells, in the same type
 * order.
 */
public String generarHTMLTablaTipoUsuariosOculta( Long idAula )
{
	try
	{
		ControlCrearAula1 controlCrearAula1 = new ControlCrearAula1(persistencia);
		Vector tiposUsuario = controlCrearAula1.getTiposUsuario( idAula );
		String html = new String();
		int id = 0, alterna=1;
		for (Enumeration enumeration=tiposUsuario.elements() ; enumeration.hasMoreElements(); )
		{
			TipoUsuario tipoUsuario = (TipoUsuario) enumeration.nextElement(); 

			html += " <input type=\"hidden\" name=\"tipoUsuario"+id+"\" value=\""+tipoUsuario.getId() +"\">\n";
				
		    id++;
		}
		
		return html;								
	}
	catch (Exception ee)
	{
		ee.printStackTrace();
        return null;
	}
}

	
	/**
	 * Builds the select named nombre+i+"-"+j, listing every TipoPermiso from ControlAulaAdmTecnico
	 * with a placeholder valued 0, and marks the type currently stored for this user type and
	 * resource. For permisoAula it looks in the page's current aula. For any other name it looks
	 * in the first element of that aula's commission set, as grabarPermisosUsuarios also does.
	 * Null on failure.
	 */
	public String generarHTMLSelectPermisos( String nombre, int i, int j, Long idTipoUsuario, Long idRecurso  )
	{
		try
		{
			ControlAulaAdmTecnico controlAulaAdmTecnico = new ControlAulaAdmTecnico(persistencia);
			Vector permisos = controlAulaAdmTecnico.getPermisos();
			String html = new String();
			html += "      <select name=\"" + nombre + i + "-" + j + 
			"\" class=\"cargaInput\" id=\"" + nombre + i + "-" + j + "\">\n";
			html += "       <option value=\"0\" >Seleccionar</option>\n";
			
			PermisoAcceso permisoActual=null;
			boolean existePermiso=false;
			Vector permisoActualVector=new Vector();
			Aula aula = null;
			// The stored permission is searched in the aula from pagina.getIdAula, not in an aula
			// passed in by the caller.
			if (nombre.compareTo("permisoAula") == 0 )
			{
				permisoActualVector = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
						"recurso.id==" + idRecurso + " && tipoUsuario.id==" + idTipoUsuario + " && aula.id==" + pagina.getIdAula());			
			}
			else
			{
				AulaCompuesta aulac = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
				Object[] comisiones = aulac.getAulas().toArray();
				aula = (Aula)comisiones[0]; // SE TOMA EL PRIMER ELEMENTO DE COMISIONES PARA TOMAR LOS PERMISOS
				permisoActualVector = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
						"recurso.id==" + idRecurso + " && tipoUsuario.id==" + idTipoUsuario + " && aula.id==" + aula.getId());
			}
				
			if (permisoActualVector != null)
			{
				if (permisoActualVector.size() > 0)
				{
					// Only the first match is used, so several PermisoAcceso records for the same
					// aula, type and resource still preselect just one option.
					permisoActual = (PermisoAcceso) permisoActualVector.elementAt(0);
					existePermiso = true;
				}
				else
				{
					existePermiso = false;
				}
			}
			else
			{
				existePermiso = false;
			}
			
			if (permisos != null)
			{
				for (Enumeration enumeration = permisos.elements() ; enumeration.hasMoreElements(); )
				{
					TipoPermiso permiso = (TipoPermiso) enumeration.nextElement();
					if (existePermiso)
						
					{
						if (permisoActual.getTipoPermiso().getId().compareTo(permiso.getId()) == 0)
							html += UtilsGenerarHtml.genererarHtmlOpcionSelect( permiso.getId().toString(), permiso.getDescripcion(), true ); 
						else
							html += UtilsGenerarHtml.genererarHtmlOpcionSelect( permiso.getId().toString(), permiso.getDescripcion(), false ); 
					}
					else
						
							html += UtilsGenerarHtml.genererarHtmlOpcionSelect( permiso.getId().toString(), permiso.getDescripcion(), false ); 
					
				}
			}
			html += "     </select>\n";
			return html;
		}		
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	
	/**
	 * Hidden counterpart of generarHTMLSelectPermisos. It runs the same lookup but emits only one
	 * hidden input, named like the select and valued with the stored permission type id. When
	 * nothing is stored the result is empty, so that cell posts nothing.
	 */
	public String generarHTMLPermisosOcultos( String nombre, int i, int j, Long idTipoUsuario, Long idRecurso )
	{
		try
		{
			ControlAulaAdmTecnico controlAulaAdmTecnico = new ControlAulaAdmTecnico(persistencia);
			Vector permisos = controlAulaAdmTecnico.getPermisos();
			String html = new String();
			PermisoAcceso permisoActual=null;
			boolean existePermiso=false;
			Vector permisoActualVector=new Vector();
			Aula aula = null;
			
			if (nombre.compareTo("permisoAula") == 0 )
			{
				permisoActualVector = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
						"recurso.id==" + idRecurso + " && tipoUsuario.id==" + idTipoUsuario + " && aula.id==" + pagina.getIdAula());			
			}
			else
			{
				AulaCompuesta aulac = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",pagina.getIdAula());
				Object[] comisiones = aulac.getAulas().toArray();
				aula = (Aula)comisiones[0]; // SE TOMA EL PRIMER ELEMENTO DE COMISIONES PARA TOMAR LOS PERMISOS
				permisoActualVector = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.PermisoAcceso",
						"recurso.id==" + idRecurso + " && tipoUsuario.id==" + idTipoUsuario + " && aula.id==" + aula.getId());
			}
				
			if (permisoActualVector != null)
			{
				if (permisoActualVector.size() > 0)
				{
					permisoActual = (PermisoAcceso) permisoActualVector.elementAt(0);
					existePermiso = true;
				}
				else
				{
					existePermiso = false;
				}
			}
			else
			{
				existePermiso = false;
			}
			
			
			
			if (permisos != null)
			{
				for (Enumeration enumeration = permisos.elements() ; enumeration.hasMoreElements(); )
				{
					TipoPermiso permiso = (TipoPermiso) enumeration.nextElement();
					if (existePermiso)
						
					{
						if (permisoActual.getTipoPermiso().getId().compareTo(permiso.getId()) == 0)
							html += " <input name=\"" + nombre + i + "-" + j +"\" type=\"hidden\" id=\"" + nombre + i + "-" +  j + "\" value=\""+permiso.getId().toString()+"\" >\n";  
						
					}
				}
				return html;
			}
			return html;
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
	}
    
	/**
	 * True when any of the participant's ParticipanteComision records points to a commission whose
	 * aulaCompuesta id equals idCatedra.
	 */
	private boolean tieneAsignadaComision( Participante participante, Long idCatedra )
	{
		Object[] participa = participante.getParticipanteComisiones().toArray();
	    
		for ( int h=0; h<participa.length; h++ )
	    {
			ParticipanteComision participanteComision = (ParticipanteComision) participa[h];
	    	if( participanteComision.getComision().getAulaCompuesta().getId().compareTo( idCatedra ) == 0 )
	    		return true;
	    }
	    
		return false;
	}
	
	
	/**
	 * Decodes both ids (a bad number throws out of the method), then asks ControlArchivos to
	 * create the person, passing tipoDoc, nrodoc, nombres, apellido in that order. The result is
	 * [control status, full name, login, decrypted password]. If the returned Persona is null,
	 * reading its login throws and the three text slots become empty strings, while slot 0 keeps
	 * the control's value.
	 */
	public Object[] crearPersona( String idAula, String idComision, String apellido, String nombres, String tipoDoc, String nrodoc, String email )
	{
		Long idAulaLong = Long.decode(idAula);  	
		Long idComisionLong = Long.decode(idComision);
		
		Object[] retorno = controlArchivos.crearPersona(tipoDoc, nrodoc, nombres, apellido, idAulaLong, idComisionLong,"true",email);
		Object[] ret = new Object[4];
		ret[0] = retorno[0];
		try
		{
			Persona per = (Persona) retorno[1];
			if (per!=null)
			{
				ret[1] = per.getNombreYApellido();
			}
			ret[2] = per.getLogin();
			// Util.decrypt turns the stored password back into readable text, so the caller
			// receives it alongside the login.
			ret[3] = Util.decrypt(per.getPassword());
	        return ret;
		}
		catch (Exception e)
		{			
			ret[1] = "";
			ret[2] = "";
			ret[3] = "";
			return ret;
		}
	}

	
	/**
	 * Actualiza la BD con los datos recibidos como parametros
	 */
	public void grabarComisionesAlumnos( String cantAlumnosStr )
	{
		// Reads the form from generarHTMLAlumnosCatedra: cantidadAlumnos rows, each with alumno{i}
		// (persona id) and comisiones{i} (chosen commission), plus idCatedraSelect.
		int cantAlumnos=0;
		Long idCatedraLong=new Long(0);
		
		if (cantAlumnosStr != null)
			cantAlumnos = Integer.parseInt(cantAlumnosStr);
		String idCatedra = pagina.getParameter("idCatedraSelect");
		if (idCatedra != null)
			idCatedraLong = new Long(idCatedra);
		
		for (int i=0; i<cantAlumnos; i++)
		{
			String idAlumno = pagina.getParameter("alumno"+i);
			Long idAlumnoLong = new Long("0");
			if (idAlumno != null)
				idAlumnoLong = new Long(idAlumno);
			String idComision = pagina.getParameter("comisiones"+i);
			Long idComisionLong = new Long("0");
			// The placeholder option has no value, so it posts its text Seleccionar. That text, or
			// an empty value, keeps idComisionLong at 0, and the row is skipped below.
			if( idComision.compareTo( "Seleccionar" ) != 0 && idComision.compareTo( "" ) != 0 )
			{
				idComisionLong  = Long.decode( idComision );
			}	
			try
			{
				Participante participante = null;
				Comision comision = null;
				Vector parti=null;
			
				if( idComision.compareTo( "Seleccionar" ) != 0 )
				{
				 	parti = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.apellido", "persona.id==" + idAlumnoLong + " && aula.id==" + idCatedra );
				 	if (parti.size() > 0)
				 		participante = (Participante)parti.elementAt(0);
				}
				
				// For a chosen commission, finds this alumno's Participante in the catedra and
				// their current ParticipanteComision within it. If one exists, Ninguna deletes it,
				// and a different commission moves it and resets fechaAlta to today. If none
				// exists, a new one is created. An alumno not enrolled in the catedra is left
				// untouched.
				if( idComision.compareTo( "Seleccionar" ) != 0 )
				{
				 parti = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Participante", "persona.apellido", "persona.id==" + idAlumnoLong + " && aula.id==" + idCatedra );
				 comision = (Comision) persistencia.getObjectoPorId( "persistencia.dominio.Comision", idComisionLong );
				 if (parti.size() > 0)
				 {
					participante = (Participante)parti.elementAt(0);
					Vector part=null;
			
					part = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
									   "participante.persona.apellido","comision.aulaCompuesta.id==" + idCatedra
									    + "&& participante.id==" + participante.getId() );
								
					if (part.size()>0)
					{
						ParticipanteComision participanteComision = (ParticipanteComision) part.elementAt(0);
						// 22222 es el valor de la opcion "Ninguna"
				    	if( idComision.compareTo( "22222" ) == 0 )
				    	{
				    		persistencia.deletePersistente( participanteComision );
				    	}
						else if (comision.getId().compareTo(participanteComision.getComision().getId())!=0)
						{
								           		 				
							participanteComision.setComision(comision);
							participanteComision.setFechaAlta( Utils.hoySqlDate() );
				           																		    	
						}
					}
					else
					{
						
						ParticipanteComision participanteComision  = new ParticipanteComision();
					    participanteComision.setParticipante(participante);
						participanteComision.setComision(comision);
						participanteComision.setFechaAlta( Utils.hoySqlDate() );
						persistencia.hacerPersistente(participanteComision);
					}
					}
				}
			}
			catch(Exception e2)
			{
	      		e2.printStackTrace();
	      	}
		}
	}
	
	
	 /**
	  * Builds the alumno rows of the commission-split table for a catedra, from
	  * ControlAula.getParticipantes. Only participants whose type id equals the value held in
	  * idAlumno get a name cell, a comisiones{k} select and a hidden alumno{k}, with alternating
	  * alterna2 and alterna1 classes. Other participants still produce an empty row. For example,
	  * three participants with two matching give alumno0, alumno1 and cantidadAlumnos 2. The
	  * closing table tag is emitted here, so the caller opens the table.
	  */
	 public String generarHTMLAlumnosCatedra( Long idCarrera, Long idCatedraSelect )
	 {
		 
		String html = ""; 
		Set comisiones=null;
		
		try
		{
			Aula aula = (Aula)persistencia.getObjectoPorId( "persistencia.dominio.Aula", idCatedraSelect );  
			comisiones = ((AulaCompuesta)aula).getAulas();
		}
		catch (Exception e)
		{
			// If the catedra cannot be loaded or is not an AulaCompuesta, an empty string is
			// returned without printing the error.
			return html;
		}
		
		
		int i=0;
        Object[] com = new Object[comisiones.size()];
        com = comisiones.toArray();

        i=0;
        		
        ControlAula controlAula = new ControlAula(persistencia);
        Vector participantes = new Vector();
        try
        {
			participantes = controlAula.getParticipantes( idCatedraSelect );
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}
        
		int k=0;
		int j =0;
        int alterna = 0;
        Long idAlumno = new Long(131073);
		Long idPersonaActual = new Long(0);
		
        for( Enumeration enumeration=participantes.elements(); enumeration.hasMoreElements(); )
        {
			Participante par = (Participante) enumeration.nextElement();
			html+="<tr>";
			if( par.getTipoUsuario().getId().compareTo(idAlumno) == 0 )
			{
				idPersonaActual = par.getPersona().getId();
				if( alterna ==0 )
				{
		        	html += "<td align=\"right\" class=\"alterna2\">"+par.getPersona().getNombreYApellido()+ "</td><td class=\"alterna2\">"
		        			+ generarHTMLSelectDividirComisiones( idCatedraSelect,par,k)+"</td>";
					html+="<input type=\"hidden\" name=\"alumno"+k+ "\" value=" + par.getPersona().getId() +"   >";
					alterna ++;
				}
				else if( alterna ==1 )
				{
		        	html += "<td align=\"right\" class=\"alterna1\">"+par.getPersona().getNombreYApellido()+ "</td><td class=\"alterna1\">"
		        			+ generarHTMLSelectDividirComisiones( idCatedraSelect,par,k)+"</td>";
					html+="<input type=\"hidden\" name=\"alumno"+k+ "\" value=" + par.getPersona().getId() +"   >";
					alterna--;
				}
				
				k++;
			}
			j++;
			html+="</tr>";
        }
        
        // cantidadAlumnos and idCatedraSelect are what grabarComisionesAlumnos reads to know how
        // many rows to process and in which catedra.
        html+="<input type=\"hidden\" name=\"cantidadAlumnos" + "\" value=" + k +"  >";
        html+="<input type=\"hidden\" name=\"idCatedraSelect" + "\" value=" + idCatedraSelect +"  >";
        html+="</table>";
       	return html;
		 
	 }
	
	/**
	 * Select of a carrera's catedras: the aulas of idCarrera's AulaCompuesta, in set order, with
	 * idCatedraSelect preselected and onChange calling sbmtCarrera(2). idCatedraSelect must be
	 * non-null. If the carrera cannot be loaded, a plain select with only the placeholder is
	 * returned. The output ends by closing a table cell, so the caller opens it.
	 */
	public String generarHTMLSelectCatedras( Long idCarrera, Long idCatedraSelect )
	{
		 
		String html = ""; 
		Set comisiones=null;
		
		try
		{
			Aula aula = (Aula)persistencia.getObjectoPorId( "persistencia.dominio.Aula", idCarrera );  
			comisiones = ((AulaCompuesta)aula).getAulas();
		}
		catch (Exception e)
		{
			html = " <select name=\"catedras\" class=\"cargaInput\" id=\"catedras\">\n";
	        html += "        <option>Seleccionar</option>\n";
	        html+="</select>";
	        return html;
		}
		
		html = " <select name=\"catedras\" onChange=\"sbmtCarrera(2);\" class=\"cargaInput\" id=\"catedras\">\n";
        html += "  <option value=\"\">Seleccionar</option>\n";
        int i=0;
        Object[] com = new Object[comisiones.size()];
        com = comisiones.toArray();

        for( ; i < comisiones.size(); i++)
        {
        	Aula aula = (Aula) com[i];
        	Object[] participantes = aula.getParticipantes().toArray();
        			
        	for( int k=0; k<participantes.length;k++ )
        	{
        		Participante par = (Participante) participantes[k];
        		
        	}		
        	if( idCatedraSelect.compareTo(aula.getId()) ==0)
        		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), true );  
        	else 
        		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aula.getId().toString(), aula.getNombre(), false );  
        }
        html += "       </select>\n";
        
        html+="</td>";
        i=0;
		
		return html;
	}
	
	
	
	/**
	 * Returns option elements, with no select wrapper, for every sub-aula of every carrera, sorted
	 * by name. Names map to ids through a HashMap, so when two aulas share a name the later id
	 * replaces the earlier one and both options carry it. On failure it returns a complete select
	 * with an Error option instead.
	 */
	public String generarHTMLSelectTodasLasCatedras( )
	{
		 
		String html = ""; 
		Set comisiones=null;
		
		try
		{
			Vector carreras = controlCrearAula1.getCarreras();
			Enumeration enumeration = carreras.elements();
			Vector v = new Vector();
			while (enumeration.hasMoreElements())
			{
				Aula carreraActual = (Aula) enumeration.nextElement();
				Aula aula = (Aula)persistencia.getObjectoPorId( "persistencia.dominio.Aula", carreraActual.getId() );  
				comisiones = ((AulaCompuesta)aula).getAulas();
				Object[] com = new Object[comisiones.size()];
		        com = comisiones.toArray();
		
		        int i=0;
		        for( i=0 ; i < comisiones.size(); i++)
		        {
		        	Aula aulaActual = (Aula) com[i];
		        	v.addElement(aulaActual);
		        }
			}
			String[] strArray=new String[v.size()];
			Enumeration enumer = v.elements();
			
			int i=0;
			Map map = new HashMap();
			while (enumer.hasMoreElements())
			{
				Aula au=(Aula)enumer.nextElement();
				strArray[i] = au.getNombre().toString();
				map.put(au.getNombre(),au.getId());
				i++;
			}
			// Arrays.sort on strings uses natural ordering by UTF-16 code units, so uppercase
			// names sort before lowercase ones and accented letters come after z.
			Arrays.sort(strArray);
			for (int j=0; j<strArray.length; j++)
			{
				html+=UtilsGenerarHtml.genererarHtmlOpcionSelect( map.get(strArray[j]).toString() , strArray[j].toString(), false );
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			html = " <select name=\"catedras\" class=\"cargaInput\" id=\"catedras\">\n";
	        html += "        <option>Error</option>\n";
	        html+="</select>";
	        return html;
		}
	
		return html;
	}
	
	
	
	/**
	 * True when one of the participant's ParticipanteComision records points to exactly this
	 * commission, compared by id.
	 */
	private boolean perteneceParticipanteComision(Aula comision, Participante participante)
	{
		Set participanteComisiones = participante.getParticipanteComisiones();
		Object[] participanteComArray = participanteComisiones.toArray();
		for (int i=0;i<participanteComArray.length;i++)
		{
			ParticipanteComision participanteComisionActual = (ParticipanteComision) participanteComArray[i];
			if (participanteComisionActual.getComision().getId().compareTo(comision.getId())==0)
			{
				return true;
			}
		}
		return false;
	}
	

	
	
	/**
	 * Checkbox group for one participant. It starts with a Todas box named
	 * todasComisiones{idSelect} that calls seleccionComisiones, then one box per commission of the
	 * course, named comisiones{idSelect} and valued with the commission id. Because the boxes
	 * share one name, getParameterValues returns every checked id. A box starts checked when the
	 * participant already belongs to that commission or porDefectoSelect is true.
	 */
	public String generarHTMLSelectComisiones( Long idCurso, int idSelect, Participante participante, boolean porDefectoSelect  )
	{
		String html = ""; 
		Vector comisiones = new Vector();
        String filtro="";
        boolean pertenece=false;
        try
        {
			Aula aula = (Aula)persistencia.getObjectoPorId( "persistencia.dominio.Aula", idCurso );
			// Commissions are the Aula records whose aulaCompuesta is the course, ordered by
			// nombre. A failed load leaves the list empty, so only the header and the Todas box
			// remain.
			comisiones = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Aula", "nombre", "aulaCompuesta.id==" + aula.getId(), true );
		}
        catch( Exception e )
        {
        	e.printStackTrace();
		}

		html = "Seleccionar<br/>\n";
        
        html +=TagsHTML.inputCheckbox( "todasComisiones"+idSelect , "", "Todos" , "", "seleccionComisiones('"+idSelect+"')", "", "",false, "background:"+ESTILOS_CSS.COLOR_CELESTE, false,"Todas" );
        int i=0;
        for(Enumeration enumeration=comisiones.elements(); enumeration.hasMoreElements(); )
    	{
    		Aula aula = (Aula) enumeration.nextElement();
			pertenece = perteneceParticipanteComision( aula, participante );
			html+=TagsHTML.inputCheckbox( "comisiones"+idSelect , "", aula.getId().toString() , "", "", "", "",pertenece||porDefectoSelect, "", false,aula.getNombre() );
		
        	i++;
    	}
        
       	return html;
		
	}
	
	
	
	public String generarHTMLOcultosComisiones( Vector participantes )
	{
		String html = "";
		for (int i=0;i<participantes.size();i++)
		{
			String[] comisiones = pagina.getParameterValues("comisiones"+i);
			for (int h=0;h<comisiones.length;h++)
			{
				html+="input type=\"hidden\" name=\"comision"+h+"-"+i+"\" value=\""+comisiones[h]+"\"  ";
			}
		}
		return "";
	}
	
	
	/**
	 * Select named comisiones{indiceNombre} for one alumno: a red placeholder posted as its text
	 * Seleccionar, Ninguna valued 22222, then the catedra's commissions. For each commission, the
	 * alumno's current ParticipanteComision in the catedra is looked up, and the matching
	 * commission is preselected. When none exists, elementAt(0) throws and the option is simply
	 * left unselected. Returns an empty string if the catedra cannot be loaded.
	 */
	public String generarHTMLSelectDividirComisiones( Long idCurso, Participante participante, int indiceNombre )
	{
		String html = ""; 
		try
		{
				AulaCompuesta aulac = (AulaCompuesta)persistencia.getObjectoPorId("persistencia.dominio.Aula",idCurso);
				Object[] aulas = aulac.getAulas().toArray();
				
				html = " <select name=\"comisiones"+indiceNombre+"\" class=\"cargaInput\" id=\"comisiones"+indiceNombre+"\">\n";
			    html += "        <option style=\"color: #FF0000\">Seleccionar</option>\n";
					
				html += "        <option value=\"22222\">Ninguna</option>\n";
			    for (int h=0;h<aulas.length;h++)
				{
					Aula aulaActual = (Aula)aulas[h];
					try
					{
						ParticipanteComision participanteComision = (ParticipanteComision)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
								   "participante.persona.apellido","comision.aulaCompuesta.id==" + idCurso
								    + "&& participante.id==" + participante.getId()).elementAt(0);
						
						if (participanteComision.getComision().getId().compareTo(aulaActual.getId())==0)
							html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aulaActual.getId().toString(), aulaActual.getNombre(), true );
					    else
					      	html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aulaActual.getId().toString(), aulaActual.getNombre(), false );
					}
					catch (Exception e2)
					{
						html += UtilsGenerarHtml.genererarHtmlOpcionSelect( aulaActual.getId().toString(), aulaActual.getNombre(), false );
					}
				}
				html += "   </select>\n";
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
			return "";
		}
		return html;
	}
	
	
	
	/**
	 * Select of every EstadoAula, with the aula's current state preselected. The aula must load
	 * and be an AulaCompuesta with a non-null state, because the cast and comparison inside the
	 * loop are not guarded.
	 */
	public String generarHTMLEstadoAula( Long idAula )
	{
		
        String html = "";
        Vector estados = new Vector();
        Enumeration enumeration=null;
        Aula aula = null;
        try
        {
			aula = (Aula) persistencia.getObjectoPorId( "persistencia.dominio.Aula", idAula );  
			estados = persistencia.getObjectosPorClase( "persistencia.dominio.EstadoAula" );
	        enumeration = estados.elements();
		}
        catch( Exception ee )
        {
            ee.printStackTrace();
		}

		html += " <select name=\"estadoAula\" class=\"cargaInput\" id=\"estadoAula\">\n";
        html += "<option>Seleccionar</option>\n";
		while( enumeration.hasMoreElements() )
		{
			EstadoAula estadoAula = (EstadoAula) enumeration.nextElement();
			
			AulaCompuesta au = (AulaCompuesta) aula;
			if (estadoAula.getId().compareTo(au.getEstadoAula().getId()) == 0 )
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect( estadoAula.getId().toString(), estadoAula.getDescripcion(), true );  
			else
				html += UtilsGenerarHtml.genererarHtmlOpcionSelect( estadoAula.getId().toString(), estadoAula.getDescripcion(), false );  
			
		
		}
		html += "       </select>\n";
		
       	return html;
		
	}
	
	
	
	/**
	 * First step of course creation: one row per user type except WEBMASTER. Each row has a
	 * two-character text field tipoUsuario{id} (default 0) for how many users of that type to
	 * create, and a hidden idUsuario{id} with the type id. id advances only for shown types, so
	 * the names stay contiguous, and cantidadUsuarios carries the final count.
	 * generarHTMLSelectResponsablesAula reads these names; here tipoUsuario{id} is a count, not a
	 * type id.
	 */
	public String generarHTMLTablaTipoUsuarios(  ) 
	{
		try
		{
			Vector tiposUsuario = controlCrearAula1.getTiposUsuario();
			String html = new String();
			int id = 0, alterna=1;
			for (Enumeration enumeration=tiposUsuario.elements() ; enumeration.hasMoreElements(); )
			{
				TipoUsuario tipoUsuario = (TipoUsuario) enumeration.nextElement();
				
				// CORROBORA QUE NO SEA EL TIPO "WEBMASTER"
				if(tipoUsuario.getNombre().compareTo(TIPO_USUARIOS.WEBMASTER)!=0)
				{
					
						
								html += 
									"            <tr>\n" +
									"              <td width=\"50%\" align=\"right\" class=\"alterna" + alterna + "\"><label for=\"" + "usuario" + id + "\">" + tipoUsuario.getNombreSingular() + ":" + "</label></td>\n" +
									"              <td class=\"alterna" + alterna + "\"><input name=\"" + "tipoUsuario" + id + "\" id=\"" + "usuario" + id + "\" type=\"text\" tabindex=\"10\" value=\"0\" size=\"2\" maxlength=\"2\" /></td>\n" +
									"              <input name=\"idUsuario"+ id+ "\" id=\"idUsuario"+ id + "\" type=\"hidden\" value=\""+tipoUsuario.getId().toString()+"\">" +
								  		"            </tr>\n";
							    if (alterna >= 2 )  alterna = 1; else  alterna++;
					 id++;
				}
			}
			html+="<input name=\"cantidadUsuarios\" id=\"cantidadUsuarios\" type=\"hidden\" value=\"" + id + "\">";
			return html;								
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
            return null;
		}
    }
	
	/**
	 * Type ids in getTiposUsuario(idAula) order, which is the column order of the permission
	 * matrix; empty on failure.
	 */
	public Vector getVectorIdTipoUsuarios(Long idAula)
	{
		Vector vectorIdsTipoUsuario = new Vector();
		try
		{
			Vector tiposUsuario = controlCrearAula1.getTiposUsuario( idAula );
			Enumeration enumeration = tiposUsuario.elements();
			while (enumeration.hasMoreElements())
			{
				TipoUsuario tipoUsuarioActual = (TipoUsuario) enumeration.nextElement();
				vectorIdsTipoUsuario.addElement(tipoUsuarioActual.getId());
			}
			return vectorIdsTipoUsuario;
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return vectorIdsTipoUsuario;
		
	}
	
	/**
	 * Number of user types of the aula, which is the permission matrix's column count; 0 on
	 * failure.
	 */
	public int getCantidadUsuarios(Long idAula)
	{
		try
		{
			Vector tiposUsuario = controlCrearAula1.getTiposUsuario( idAula );
			return tiposUsuario.size();
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		return 0;
		
	}
	
	/**
	 * Builds a fixed form posting Accion=AGREGAR and the given idPersona as hidden fields, with
	 * title, message, file upload and submit controls. idPersona is the only value that varies.
	 */
	private String generarHTMLModificarPersona( Long idPersona )
	{
		String html = "";
		html += "      <h4>Agregar mensaje </h4>\n";
		html += "      <form action=\"  -- VER --  \" method=\"post\"  name=\"addMensaje\" id=\"addMensaje\">\n";
		html += "        <input name=\"Accion\"  value=\"" + ACCIONES_A_REALIZAR.AGREGAR + "\" type=\"hidden\"></td>\n";
		html +=	"        <input name=\"idPersona\"  value=\"" + idPersona + "\" type=\"hidden\"></td>\n";
		html += "        <table border=\"0\" cellpadding=\"2\" cellspacing=\"2\" width=\"570\">\n";
		html += "          <tbody>\n";
		html += "           <tr>\n";
		html += "            <td align=\"right\"><label for=\"TituloMensaje\">Título</label></td>\n";
		html += "            <td><input name=\"TituloMensaje\" class=\"cargaInput\" id=\"mensajeTitulo\" style=\"width: 400px;\"  value=\"Coloque un título descriptivo. Máximo: 50 caracteres\" maxlength=\"50\" type=\"text\"></td>\n";
		html += "           </tr>\n";
		html += "           <tr>\n";
		html += "            <td align=\"right\" valign=\"top\"><label for=\"ContenidoMensaje\">Mensaje</label></td>\n";
		html += "            <td><textarea name=\"ContenidoMensaje\" rows=\"7\" class=\"cargaInput\" id=\"mensajeContenido\" style=\"width: 400px;\" >Escriba\n";
		html += " aquí su mensaje. Su nombre y la fecha se agregan automáticamente por lo\n";
		html += " que no es necesario incluir esta información. Máximo: 100 caracteres</textarea></td>\n";
		html += "           </tr>\n";
		//  comienza <tr> para el archivo
		html += "           <tr>\n";
		html += "            <td align=\"right\" nowrap=\"nowrap\"><label for=\"archivo\">Adjuntar archivo</label> </td>\n";
		html += "            <td><input name=\"archivo\" id=\"archivo\" style=\"width: 400px;\" type=\"file\">\n";
		html += "            <input name=\"Submit\" class=\"boton\" value=\"Subir\" type=\"submit\"></td>\n";
		html += "           </tr>\n";
		//  termina el <tr> para el archivo
		html += "           <tr>\n";
		html += "            <td>&nbsp;</td>\n";
		html += "            <td><input name=\"modificarPersona\" class=\"boton\" id=\"agregarMensaje\" value=\"Modificar\" type=\"submit\"></td>\n";
		html += "           </tr>\n";
		html += "         </tbody>\n";
		html += "        </table>\n";
		html += "       </form>\n";
		return html;
	}

	/**
	 * Delegates to the control, and its exceptions propagate to the caller.
	 */
	public void desasociarParticipante( Long idAula, Long idParticipante ) throws Exception
	{
		controlCrearAula1.desasociarParticipante( idAula, idParticipante );
	}
	
	/**
	 * Processes the form from generarHTMLSelectResponsables or
	 * generarHTMLSelectResponsablesDistribComisiones. For each row h it reads inputX{h},
	 * inputTipoX{h}, idX{h} and comisiones{h}, where X is the row's type name. If a person id was
	 * posted, the participant slot is filled. Then desasociarParticipante runs for that slot, and
	 * the checked commissions go to crearParticipanteComision. Returns
	 * ACTUALIZACION_DE_DATOS_EXITOSA, or the database error text once any creation returned 0.
	 */
	public String generarHTMLParticipantesDeLosTiposDeUsuario(	boolean participantesSinPersonas ) throws Exception
	{
		Vector participantes = null;
		if( participantesSinPersonas )
			participantes = getListaResponsablesPersonasNulas( pagina.getIdAula() );
		else
			participantes = getListaResponsables( pagina.getIdAula() );
		
		for (Iterator iterator = participantes.iterator(); iterator.hasNext();)
		{
			String s = (String) iterator.next();
		}
		Enumeration enumParticipantes = participantes.elements();
		
		String codigoParticipante = "";
		String participanteActual = "";
		String[] comisiones=null;
		String participanteActualInput="";
		String nombreObjetoParticipante="";
		Long idParticipanteCreado=null;
		int h=0;
		String idTipoParticipanteActual="";
		String idTipoParticipante="";
		String creaParticipanteActual="";
		String idObjetoParticipante="";
		String retorno = TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		int contando=0;
		while (enumParticipantes.hasMoreElements()) //Tipos de Usuarios
		{
			participanteActual = (String) enumParticipantes.nextElement();
			// Webmaster and public-user entries are skipped without advancing h, matching the
			// generators, which leave them out of the rows entirely.
			if( participanteActual != null && participanteActual.compareTo(TIPO_USUARIOS.WEBMASTER)!=0 && participanteActual.compareTo(TIPO_USUARIOS.USUARIO_PUBLICO)!=0) 
			{
				contando++;
				participanteActualInput= participanteActual;
				// REALIZA LA BUSQUEDA DE LO DATOS
				 creaParticipanteActual = participanteActual;
				 
				 
				 participanteActual = "input"+participanteActual+h; // Es el nombre del input del participante
				 
				 idTipoParticipanteActual="inputTipo"+participanteActualInput+h; // Es el nombre del id del tipo de participante
				 
				 nombreObjetoParticipante="id"+creaParticipanteActual+h; // ES EL ID DEL PARTICIPANTE
				 comisiones = pagina.getParameterValues("comisiones"+h); // PODRA CONTENER MAS DE UNA COMISIONN
				codigoParticipante = pagina.getParameter(participanteActual); // Es el id de la persona
				idTipoParticipante = pagina.getParameter(idTipoParticipanteActual);
				idObjetoParticipante = pagina.getParameter(nombreObjetoParticipante);
				// An empty string or a single space means no person was chosen for that slot, so
				// only the disassociation and commission steps run.
				if (codigoParticipante != null && codigoParticipante.compareTo(" ") != 0 && codigoParticipante.compareTo("") != 0)
				{
					Persona persona = controlCrearAula1.getPersona(Long.decode(codigoParticipante));
					idParticipanteCreado = crearParticipante( idTipoParticipante, codigoParticipante,idObjetoParticipante );
				}
				// idX{h} must be present and numeric, because Long.decode is not guarded and its
				// exception leaves the method.
				desasociarParticipante( pagina.getIdAula(), Long.decode(idObjetoParticipante) );
				
				Vector idComisiones = new Vector();
				// getParameterValues returns null when no box in the group was checked, in which
				// case crearParticipanteComision is not called.
				if (comisiones != null)
				{
					for(int i=0;i<comisiones.length;i++)
					{
						Long idComisionActual = new Long(comisiones[i]);
						// Values equal to 555 are left out of the commission list.
						if (idComisionActual.toString().compareTo("555".toString()) != 0)
						{
							idComisiones.addElement(idComisionActual);
						}
					}
					crearParticipanteComision( idComisiones, Long.decode(idObjetoParticipante),null, null, USUARIO_AGREGADO_DESDE.ASIGNAR_COMISION );
				}
				// retorno is never reset, so one failed creation keeps the error text for the
				// whole batch.
				if (new Long(0).equals(idParticipanteCreado))
				{
					retorno = "Error en la Base de Datos";
				}
				h++;
			}
		}
		return retorno;
	}
	
	// Retorna un tipo de usuario segun su id
	public TipoUsuario getTipoUsuario(Long id) throws Exception
	{
		TipoUsuario tipoUsuario =null;
		tipoUsuario = (TipoUsuario) persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario", id);
		return tipoUsuario;
	}
	
	// Retorna un recurso segun su id
	public Recurso getRecurso(Long id) throws Exception
	{
		Recurso recurso =null;
		recurso = (Recurso) persistencia.getObjectoPorId("persistencia.dominio.Recurso", id);
		return recurso;
	}
	
	

	/**
	 * Creates a person from the buscador form fields on behalf of the page's person and returns
	 * the control's result text. nroDocBuscador is required: without it numeroDoc stays null and
	 * trim() throws. The other fields may be absent, in which case they pass as null.
	 */
	public String crearNuevaPersonaDesdeBusqueda() throws Exception
	{
		String apellidoPersona=null,nombrePersona=null, tipoDocPersona=null, numeroDoc=null, emailPersona = null;
		if( pagina.getParameter( "apellidoBuscador" ) != null )
			apellidoPersona = new String( pagina.getParameter( "apellidoBuscador" ) );
		if( pagina.getParameter( "nombresBuscador" ) != null )
			nombrePersona = new String( pagina.getParameter( "nombresBuscador" ) );
		if( pagina.getParameter( "tipo_docBuscador" ) != null )
			tipoDocPersona = new String( pagina.getParameter( "tipo_docBuscador" ) );
		if( pagina.getParameter( "nroDocBuscador" ) != null )
			numeroDoc = new String( pagina.getParameter( "nroDocBuscador" ) );
		numeroDoc = numeroDoc.trim();
		if( pagina.getParameter( "emailBuscador" ) != null )
			emailPersona = new String( pagina.getParameter( "emailBuscador" ) );
		return controlCrearAula1.agregarNuevaPersona( apellidoPersona, nombrePersona, tipoDocPersona,numeroDoc,emailPersona, pagina.getIdPersona() ) ;
	}

	

	
	/**
	 * Wraps the sorted catedra options from generarHTMLSelectTodasLasCatedras in a select named
	 * plantillaCarrera, with an empty first option valued 0.
	 */
	public String listadoAulasSeccionPermisos(  ) 
	{
		String html = "";

		html += "<div class=\"ui-widget\">" ;
		html += "       <select name=\"plantillaCarrera\" id=\"carreras\" onChange=\"sbmtCarrera();\" > ";
		html += "        <option value=\"0\"></option>\n";
		
		html+= generarHTMLSelectTodasLasCatedras();
		html += "       </select>\n" ;
		html += "       </div>\n" ;
		
		return html;								
		
    }
	
	/**
	 * Builds the form that picks an aula before configuring its permissions. Each filter select
	 * calls mostrarAulas with permisos_actualizar_listado_aula.jsp, whose answer fills the
	 * listadoAulas div. The chosen value is then posted to aula_permisos_2.jsp.
	 */
	public String generarHTMLSelectAulas() throws Exception {
		String html = "";

		html += "<h4><img src=\"../../siat2/imagenes/secretaria/gestion_aulas.gif\" alt=\"\" width=\"24\" height=\"24\">Continuar</h4>" +
		        "        <form action=\"aula_permisos_2.jsp\" method=\"POST\" name=\"formAula\" id=\"formAula\"><label><b>Configurar permisos de:</b></label><br>";

		ControlAula controlAula = new ControlAula( persistencia );

		html += "     <table width=\"730\" cellpadding=\"4\" cellspacing=\"0\">\n";

		String paginaAjax = "permisos_actualizar_listado_aula.jsp";

		// ///////////////////////////////////////////////
		// FILTRO COMBO ( Todas | Actuales | Historicas) y de anios
		html += "              <tr>\n";		
		html += "                <td nowrap=\"nowrap\" class=\"alterna1\"  width=\"300\" >Actual o Histórica</td>\n";
		html += "                <td class=\"alterna1\"  width=\"330\" ><select id=\"busquedaTipoAulaAH\" name=\"busquedaTipoAulaAH\" class=\"cargaInput\"  style=\"width:150px;\" onchange=\"mostrarAulas('"+paginaAjax+"')\" >";

		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( "Todas", "Todas", true );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( "Activas", "Actuales", false );
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( "Historicas", "Hist&oacute;ricas", false );

		html += "               </select> \n";
		html += "              </tr>\n";
		
		// desde el anio actual hasta PRIMER_ANIO_HISTORIAL
		html += "              <tr>\n";		
		html += "                <td nowrap=\"nowrap\" class=\"alterna1\"  width=\"300\" >Año </td>\n";
		html += "\t\t\t\t <td class=\"alterna1\"  width=\"330\" ><select id=\"busquedaHistoricaAnio\" name=\"busquedaHistoricaAnio\" class=\"cargaInput\"  style=\"width:150px;\" onchange=\"mostrarAulas('"+paginaAjax+"')\" >";
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( "Todos", "Todos", true );
		for( int i = Utils.anioHoy(); i >= DATOS_GENERALES.PRIMER_ANIO_HISTORIAL; i-- )
		{
					html += UtilsGenerarHtml.genererarHtmlOpcionSelect( String.valueOf( i ), String.valueOf( i ), false );
		}
		html += "                </select></p></td>\n";
		html += "              </tr>\n";
													
		// ///////////////////////////////////////////////
		// FILTRO COMBO DE OrganizacionES
		html += "              <tr>\n";		
		html += "              <td nowrap=\"nowrap\" class=\"alterna1\" style=\"border-top:1\" width=\"300\" >Organización</td>\n";
		html += "              <td class=\"alterna1\" style=\"border-top:1\" width=\"330\" ><select id=\"busquedaTipoAula\" name=\"busquedaTipoAula\" class=\"cargaInput\" style=\"width:150px;\" onchange=\"mostrarAulas('"+paginaAjax+"')\" >";

		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( "Todas", "Todas", true );
		Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.TipoOrganizacion", "orden ascending", "" );
		String htmlOpcionesFacultadNombre = "";
		String htmlOpcionesFacultadSelect = "";
		// Each organization type adds an option plus two hidden paragraphs: one with its name and
		// one holding a busquedaFacultad_{typeId} select of its organizations, skipping those
		// whose state is ELIMINADO. The hidden blocks are placed in the row after the loop.
		for( int i = 0; i < tiposOrgs.size(); i++ )
		{
			TipoOrganizacion tipoOrg = (TipoOrganizacion) tiposOrgs.elementAt( i );
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect( tipoOrg.getId().toString(), tipoOrg.getNombre() , false ) + "\n";

			// el nombre del tipo y el select de sus facultades se generan dentro de un <p>
			// que inicialmente esta oculto con la propiedad "style"
			htmlOpcionesFacultadNombre += "      <p id=\"Nombre_" + tipoOrg.getId() + "\" style=\"display:none\">"+ tipoOrg.getNombre() +"</p>"; 
			htmlOpcionesFacultadSelect += "      <p style=\"display:none;\" id=\"Select_" + tipoOrg.getId() + "\" ><select id=\"" + "busquedaFacultad" + "_" + tipoOrg.getId() +"\" name=\"" + "busquedaFacultad" + "_" + tipoOrg.getId() +"\" class=\"cargaInput\"  style=\"width:150px;\"  onchange=\"mostrarAulas('"+paginaAjax+"')\" >";
			htmlOpcionesFacultadSelect += UtilsGenerarHtml.genererarHtmlOpcionSelect( "todas", "Todas", true );
			// dado el tipo de OrganizacionES se obtienen todas las Facultades bajo dicho tipo
			
			Vector listadoFacultades = controlAula.obtenerFacultadesDeTipoOrganizacion( tipoOrg.getId() );
			for( int j = 0; j < listadoFacultades.size(); j++ )
			{
				Organizacion fac = (Organizacion) listadoFacultades.elementAt( j );
				if( fac.getEstadoAula().getDescripcion().compareTo( ESTADO_AULAS.ELIMINADO ) != 0 )
					htmlOpcionesFacultadSelect += UtilsGenerarHtml.genererarHtmlOpcionSelect( fac.getId().toString(), fac.getNombre(), false );
			}
			htmlOpcionesFacultadSelect += "      </select></p>";
		}
		// The last option uses TIPO_AULAS.CAMPUS as its value with the AREA_CENTRAL label;
		// getHTMLListadoAulasFiltro checks for that value.
		html += UtilsGenerarHtml.genererarHtmlOpcionSelect( TIPO_AULAS.CAMPUS, TIPO_AULAS.AREA_CENTRAL, false ) ;
		html += "               </select> </td>\n";
		html += "              </tr>\n";
		html += "            <tr>\n";
		html += "              <td nowrap=\"nowrap\" class=\"alterna1\" >" + htmlOpcionesFacultadNombre + "</td>\n";
		html += "              <td class=\"alterna1\" >" + htmlOpcionesFacultadSelect + "</td></tr>\n";
		html += "              </table>\n";
		html += "         <input name=\"idAula\" type=\"hidden\" >";
		html += "<div id=\"listadoAulas\" class=\"ui-widget\">       </div>\n" +
		"          <br />" +         
		"          <br />" +
		"            <center><input name=\"btnCrear\" type=\"submit\" class=\"boton\" id=\"btnCrear\" value=\"Continuar\" onClick=\"sbmtAula()\" />" +	           
		"            </center>" +
		"        </form>";


		return html;								

	}
	
	/**
	 * Ajax answer for the filters above. It reads the four busqueda parameters, fetches matching
	 * aulas through getAulasDelCampus, and returns a count message plus a plantillaCarrera select,
	 * on which the inline script calls combobox(). busquedaTipoAula is required, since compareTo
	 * on null throws.
	 */
	public String getHTMLListadoAulasFiltro() throws Exception {
		String html = "";
		
		String tipoAulaAH = pagina.getParameter("busquedaTipoAulaAH");
		String anioHist = pagina.getParameter("busquedaHistoricaAnio");
		String tipoAula = pagina.getParameter("busquedaTipoAula");
		String fac = pagina.getParameter("busquedaFacultad");
		
		// For the campus entry, the faculty filter is replaced by the id of the first Organizacion
		// named TIPO_AULAS.CAMPUS, whatever busquedaFacultad held.
		if ( tipoAula.compareTo(TIPO_AULAS.CAMPUS) == 0)
		{
			Aula campus =(Aula) persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion", "nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);
			fac= campus.getId().toString();
		}
		
		Vector aulas = controlCrearAula1.getAulasDelCampus(tipoAulaAH,anioHist,tipoAula,fac);
		String mensaje = "";
		// Message by count: 0 gives No se encontraron aulas, 1 gives the singular text, and for
		// example 5 gives Se encontraron 5 aulas.
		if (aulas.size() == 0)
		{
			mensaje = "No se encontraron aulas";
		}
		if (aulas.size() == 1)
		{
			mensaje = "Se encontró 1 aula";
		}
		if (aulas.size() > 1)
		{
			mensaje = "Se encontraron "+ aulas.size() +" aulas";
		}
		html += "<br/><p> "+mensaje+"</p>";
		html += "<script>\n";
		html += "$(function() {\n" ;
        html += "\t\t\t$( \"#carreras\" ).combobox();\n";
        html += "});\n";
        html += "</script>\n";
        html += "<div id=\"listadoAulas\" class=\"ui-widget\">       <select name=\"plantillaCarrera\" id=\"carreras\" >\n        <option value=\"0\"></option>\n";
		for( int i = 0; i < aulas.size(); i++ )
		{
			// Each result is cast to Curso and labelled with its name followed by its state
			// description in parentheses.
			Curso curso = (Curso) aulas.elementAt( i );
			html += UtilsGenerarHtml.genererarHtmlOpcionSelect( curso.getId().toString(), curso.getNombre()+ " - (" +curso.getEstadoAula().getDescripcion() + ")", false );
		}
		html += "       </select>\n       </div>\n";
		return html;								
	}
	
	/**
	 * Processes the form from generarHTMLSelectResponsablesAula. For each of cantidadTotalUsuarios
	 * rows it reads inputTipo{i} and input{i}, skipping WEBMASTER rows and rows without a person.
	 * Otherwise it creates a participant slot with crearTipoDeUsuario, fills and notifies it
	 * through crearParticipanteNotificar, and links it to the checked commissions not yet linked.
	 * Afterwards the mail data is stored in the session. Any exception goes to
	 * Utils.generarExcepcion and an empty string is returned.
	 */
	public String generarHTMLCrearParticipantesDeLosTiposDeUsuario( Long idAula, Long idCom ) throws Exception
	{
					
        try
        {
		 
		Vector participantes = null;
		
		String codigoParticipante = "";
		String[] comisiones=null;
		Long idParticipanteCreado=null;
		
		int cantTotalUsr = Integer.parseInt(pagina.getParameter("cantidadTotalUsuarios"));
		Vector personasNotificar = new Vector();
		for ( int i = 0 ; i < cantTotalUsr ; i++ )
		{
			String idTipoUsr = pagina.getParameter("inputTipo"+i);
			TipoUsuario tipoUsr = (TipoUsuario)persistencia.getObjectoPorId("persistencia.dominio.TipoUsuario",new Long(idTipoUsr));
			// inputTipo{i} must hold a valid type id: new Long and the nombre read are not
			// guarded, and a failure jumps to the outer catch.
			if ( tipoUsr.getNombre().compareTo(TIPO_USUARIOS.WEBMASTER) != 0)
			{
				comisiones=null;
					codigoParticipante = pagina.getParameter("input"+i);
					comisiones = pagina.getParameterValues("comisiones"+i); // PODRA CONTENER MAS DE UNA COMISIONN
					
					
					if (codigoParticipante != null && codigoParticipante.compareTo(" ") != 0 && codigoParticipante.compareTo("") != 0)
					{
						// The slot is created first so its id can be passed to
						// crearParticipanteNotificar. A null Participante from that call fails on
						// getId and lands in the outer catch.
						Long idObjetoParticipante = controlCrearAula1.crearTipoDeUsuario( idAula, idCom, new Long(idTipoUsr), pagina.getIdPersona() );
						
						Persona persona = controlCrearAula1.getPersona(Long.decode(codigoParticipante));
						Participante participante = crearParticipanteNotificar( idTipoUsr, codigoParticipante,idObjetoParticipante.toString() );
						idParticipanteCreado = participante.getId();
						// Only the persona ids of rows that were actually created are collected
						// for the notification.
						personasNotificar.add( participante.getPersona().getId() );
						Vector idComisiones = new Vector();
						if (comisiones != null)
						{
							for(int j=0;j<comisiones.length;j++)
							{
								Long idComisionActual = new Long(comisiones[j]);
								if (idComisionActual.toString().compareTo("555".toString()) != 0)
								{
									// A commission already linked to this participant is not
									// passed to crearParticipanteComision again.
									Vector part = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ParticipanteComision",
											   "participante.persona.apellido","comision.id==" + idComisionActual
											    + " && participante.id==" + idParticipanteCreado );
								if (part.size()==0)
									idComisiones.addElement(idComisionActual);
								}
							}
							crearParticipanteComision( idComisiones, idParticipanteCreado,null, null, USUARIO_AGREGADO_DESDE.AGREGAR_QUITAR );
						}
						// Returns right away on an id of 0, leaving earlier rows saved and no mail
						// data stored.
						if (new Long(0).equals(idParticipanteCreado))
						{
							return "Error en la Base de Datos";
						}
					}
			}			
		}
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula",idAula);
		// The last historical year viewed is read from the session so the redirect parameters
		// point to the same view.
		String anioHist = (String)  pagina.getSession().getAttribute( ATRIBUTOS_SESSION.ULTIMO_ANIO_VISTO_HISTORIAL );
		
		String cuerpo = 
			"Ud. ha sido agregado al aula virtual:  \"" + aula.getNombre() + "\". \n\n";
		
		cuerpo += "Para visualizar el aula ";
		
		String paramRedireccion = UtilsGenerarHtml.parametrosRedireccion(pagina, RECURSOS.INICIO, pagina.getIdOrganizacion(), aula.getId(), null, null, pagina.isHistorial(), anioHist);
		
		// No mail is sent here. The type AltaAula, the aula id, the person ids, the subject, the
		// body and the redirect parameters are stored in the session under the MAIL_* attributes.
		pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_TIPO_NOTIFICACION, "AltaAula" );
		pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_ID_AULA, idAula );
		pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_IDS_PERSONAS, personasNotificar );
		pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_ASUNTO, "Alta a un aula " );
		pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_CUERPO, cuerpo );
		pagina.getSession().setAttribute( ATRIBUTOS_SESSION.MAIL_PARAM_REDIRECCION, paramRedireccion );
		return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
		
        }
        catch (Exception ee)
        {
            Utils.generarExcepcion(ee, getClass().getSimpleName() + ".java",
			"generarHTMLCrearParticipantesDeLosTiposDeUsuario");
            return "";
        }
	}
	
	/**
	 * Second step of course creation. It reads cantidadUsuarios and, for each k, idUsuario{k}
	 * (type id) and tipoUsuario{k} (how many), then emits one row per requested user with a
	 * running index i. For example, counts 1 and 2 give rows 0, 1 and 2 and cantidadTotalUsuarios
	 * 3. Hidden inputTipo{i} and input{i} are gathered in htmlHidden and appended after the table.
	 * Missing or non-numeric counts throw out of the method, and a total of 0 returns an empty
	 * string.
	 */
	public String generarHTMLSelectResponsablesAula( Long idAula, boolean generarSelectMultipleComisiones ) throws Exception 
	{
        	
		String html = new String();
        Vector participantes = new Vector();
        Enumeration enumParticipantes = participantes.elements();
        
		html="";
		int i=0;
		boolean existeParticipante=false;
		Long idTipoParticipante=null;
		Long idObjetoParticipante=null;
		boolean mostrarFila=false;
		String textoMostradoEnBoton = "Agregar...";
		
		int cantUsr = Integer.parseInt(pagina.getParameter("cantidadUsuarios"));

		if (cantUsr > 0)
		{
			html +=  jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaDistribucionComisiones",true,0,true,pagina.getPathRaiz());
			html+="            <table width=\"100%\" id=\"tablaDistribucionComisiones\" class=\"" + ESTILOS_CSS.TABLAS + "\" > ";
			html += "    <thead><tr>"+
					"<th width=\"20%\" >Rol</th>" +
					"<th width=\"40%\">Persona</th>" +
					"<th>Seleccionar Comisiones</th>" +
							"</tr></thead><tbody>";
			String htmlHidden = "";
			for (int k=0;k<cantUsr;k++)
			{
				String idTipoUsr = pagina.getParameter("idUsuario"+k);
				String cantTipoUsr = pagina.getParameter("tipoUsuario"+k);
				TipoUsuario tipoUsuario = (TipoUsuario) persistencia.getObjectoPorId( "persistencia.dominio.TipoUsuario", new Long( idTipoUsr ) );
				int cantUsuarios = Integer.parseInt(cantTipoUsr);
				String descripcion = tipoUsuario.getNombre();
				
				
				for (int cUsr = 0; cUsr < cantUsuarios; cUsr++)
				{
				
					html += 			"              <tr class='" +ESTILOS_CSS.FILA_TABLA_DEFECTO+ "'>";
					htmlHidden += 			"                <input type=\"hidden\" name=\"inputTipo"+i+"\" id=\"inputTipo"+i+"\" value=\"" + idTipoUsr + "\" >\n"+
											"                <input type=\"hidden\" name=\"input"+i+"\" id=\"input"+i+"\"  >\n";
							html += 
									"                <td align=\"right\" class=\"alterna1\"><label for=\"select" + i + "\">" + pagina.nomenclaturaOTipoUsuario( descripcion, descripcion, false,false, null ) 
												+ ":</label> </td>\n" +
										"                <td>";
												// The display field select{i} is filled by
												// sbmtBusqueda together with the hidden input{i},
												// which the processor reads as the person id.
												html+=TagsHTML.inputText("select"+i, "","", "", "", "", false, "", true, false);
												html+= "                  <input name=\"paginaBusqueda\" type=\"button\" class='" +ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"' " +
														"value=\"Agregar...\" onClick=\"sbmtBusqueda('input" + i + "','select" + i + "')\" >";
												
												html += "</td>";
							// Commission boxes come from the two-argument
							// generarHTMLSelectComisiones, which emits boxes only when the course
							// has more than one commission. Otherwise comisiones{i} is never
							// posted.
							html += "<td class=\"alterna1\">"
						     			+ generarHTMLSelectComisiones( idAula, i	)	+ "</td>";
						html+="</tr>";
						i++;
				}
			}
			htmlHidden+="                <input type=\"hidden\" name=\"cantidadTotalUsuarios\" id=\"cantidadTotalUsuarios\" value=\"" +i+"\"  >\n";
			html+="           </tbody>  </table>";
			html+=htmlHidden;
			return html;
		}
		else
		{
			return html;
		}
		
		
	}
	
	/**
	 * Checkbox group comisiones{idSelect} with a Todas box, none pre-checked. A course with zero
	 * or one commission gets an empty string, so single-commission courses show no choice.
	 */
	public String generarHTMLSelectComisiones( Long idCurso, int idSelect )
	{
		String html = ""; 
		Vector comisiones = new Vector();
        try
        {
			Aula aula = (Aula)persistencia.getObjectoPorId( "persistencia.dominio.Aula", idCurso );
			comisiones = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Aula", "nombre", "aulaCompuesta.id==" + aula.getId(), true );
		}
        catch( Exception e )
        {
        	e.printStackTrace();
		}
        if (comisiones.size()>1)
        {
        	html +=TagsHTML.inputCheckbox( "todasComisiones"+idSelect , "", "Todos" , "", "seleccionComisiones('"+idSelect+"')", "", "",false, "background:"+ESTILOS_CSS.COLOR_CELESTE, false,"Todas" );
			int i=0;
			for(Enumeration enumeration=comisiones.elements(); enumeration.hasMoreElements(); )
			{
				Aula aula = (Aula) enumeration.nextElement();
				
				html+=TagsHTML.inputCheckbox( "comisiones"+idSelect , "", aula.getId().toString() , "", "", "", "",false, "", false,aula.getNombre() );
		    	
				i++;
			}
			return html;
        }
        else
        	return html;
	}
	
	/**
	 * Table of the aula's responsible participants (no alumno, webmaster or public user), each row
	 * coloured by how many commissions the participant covers, with a legend above it. Input names
	 * match generarHTMLSelectResponsables: inputTipoX{i}, idX{i}, inputX{i}, selectX{i} and
	 * comisiones{i}. Returns an empty string when there are no such participants.
	 */
	public String generarHTMLSelectResponsablesDistribComisiones( Long idAula ) throws Exception 
	{
        	
		String html = new String();
        Vector participantes = new Vector();
        participantes = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Participante", "tipoUsuario.nombre",
            "aula.id=="+idAula + " & tipoUsuario.nombre!=\""+TIPO_USUARIOS.ALUMNO+"\"& tipoUsuario.nombre!=\""+TIPO_USUARIOS.WEBMASTER+"\"" +
				"& tipoUsuario.nombre!=\""+TIPO_USUARIOS.USUARIO_PUBLICO+"\"");
        Enumeration enumParticipantes = participantes.elements();
        
		html="";
		int i=0;
		boolean existeParticipante=false;
		Long idTipoParticipante=null;
		Long idObjetoParticipante=null;
		boolean mostrarFila=false;
		String textoMostradoEnBoton = "Agregar...";
		if (participantes.size()>0)
		{
		html += "<ul class=\"leyendaDestacada\"><li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_ROJO+";\"><label>Sin comisiones</label></li>\n";
		html += "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VERDE+";\"><label>Unica Comisión</label></li>\n";
		html += "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_AMARILLO+";\"><label>Mas de una comisión</label></li>\n";
		html += "<li class=\"iconoinfo\" style=\"background:"+ESTILOS_CSS.COLOR_VIOLETA+";\"><label>Todas las comisiones</label></li>\n";
		html += "</ul>\n";
		html +=  jQueryUIPluginsTablas.getHTMLScriptTablaSinPaginadoYFuncionalidad("tablaDistribucionComisiones",true,0,true,pagina.getPathRaiz());
		html+="            <table width=\"100%\" id=\"tablaDistribucionComisiones\" class=\"" + ESTILOS_CSS.TABLAS + "\" > ";
		html += "    <thead><tr>"+
				"<th width=\"20%\" >Rol</th>" +
				"<th width=\"25%\">Personas</th>" +
				"<th width=\"20%\" >Comisiones</th>" +
				"<th>Seleccionar Comisiones</th>" +
						"</tr></thead><tbody>";
		String htmlHidden = "";
		while (enumParticipantes.hasMoreElements())
		{
			Participante participanteActual = (Participante) enumParticipantes.nextElement();
			
			String descripcion = participanteActual.getTipoUsuario().getNombre();
			idTipoParticipante = participanteActual.getTipoUsuario().getId();
			idObjetoParticipante = participanteActual.getId();
			
			// classSegunComisiones returns [row class, summary text]. The class colours the row
			// and the text fills the Comisiones column.
			Vector datosCom = classSegunComisiones( idAula, participanteActual );
			html += "              <tr class=\"" + datosCom.elementAt(0)+ "\" >"
					+ "<input type=\"hidden\" name=\"inputTipo" + descripcion + i+"\" id=\"inputTipo" + descripcion + i+"\" " +
							"value=\""+String.valueOf(idTipoParticipante.longValue())+"\" />\n" 
					+"<input type=\"hidden\" name=\"id" + descripcion+i + "\" id=\"id" + descripcion+i + "\" value=\"" + idObjetoParticipante + "\" />\n";
			if (participanteActual.getPersona()==null)
			{
				html+="<input type=\"hidden\" name=\"input" + descripcion + i + "\" id=\"input" + descripcion + i + "\" />\n";
			}
			else
			{
			html+="<input type=\"hidden\" name=\"input" + descripcion + i + "\" id=\"input" + descripcion + i + "\" " + 
					"value=\""+String.valueOf(participanteActual.getPersona().getId())+"\"  />\n";
			}
			
					
			html +=
					"                 <td style=\"text-align:right\"><label for=\"select" + descripcion + "\">" 
							+ pagina.nomenclaturaOTipoUsuario( descripcion, descripcion, false,false, null ) 
									+ ":</label> </td>\n" +
							"                <td >";
							
							if (participanteActual.getPersona()==null)
							{
								html += TagsHTML.inputText("select"+descripcion+i,"", " ", "", "", "", false, "", true,false);
								textoMostradoEnBoton = "Agregar...";
							}
							else
							{
				                html+= TagsHTML.inputText("select"+descripcion+i,"", String.valueOf(participanteActual.getPersona().getNombreYApellido()) , "", "", "", false, "", true,false);
								textoMostradoEnBoton = "Cambiar...";
							}
							
							html+= "<input name=\"paginaBusqueda\" type=\"button\" class='" +ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"' value=\"" + textoMostradoEnBoton +"\" onClick=\"sbmtBusqueda('input" + descripcion+i + "','select" + descripcion+i + "')\" />"+
									"</td>";
			
			html+= "<td>"+ datosCom.elementAt(1) +"</td>" ;				
			
					// As in generarHTMLSelectResponsables, an administrator slot without a persona
					// gets all boxes pre-checked.
					if( participanteActual.getPersona() == null && (descripcion.compareTo( TIPO_USUARIOS.ADMINISTRADOR ) == 0 || descripcion.compareTo( TIPO_USUARIOS.ADMINISTRADOR )  == 0 ))
						html+= "<td>"
					     			+ generarHTMLSelectComisionesDistribCom( idAula, i, participanteActual, true )	+
					     		"</td>";
					else
						html+= "<td>"
						+ generarHTMLSelectComisionesDistribCom( idAula, i, participanteActual, false )	+
			     		"</td>";
				
						html+="              </tr>";
						i++;
		}
		html += "            </tbody>";
		html += "            </table>";
		
		return html;
		}
		else
		{
			return html;
		}
		
	}
	
	/**
	 * Same checkbox group as the four-argument generarHTMLSelectComisiones, without the leading
	 * Seleccionar label, for the distribution table.
	 */
	public String generarHTMLSelectComisionesDistribCom( Long idCurso, int idSelect, Participante participante, boolean porDefectoSelect  )
	{
		String html = ""; 
		Vector comisiones = new Vector();
        String filtro="";
        boolean pertenece=false;
        try
        {
			Aula aula = (Aula)persistencia.getObjectoPorId( "persistencia.dominio.Aula", idCurso );
			comisiones = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Aula", "nombre", "aulaCompuesta.id==" + aula.getId(), true );
		}
        catch( Exception e )
        {
        	e.printStackTrace();
		}

		html = "";
        
        html +=TagsHTML.inputCheckbox( "todasComisiones"+idSelect , "", "Todos" , "", "seleccionComisiones('"+idSelect+"')", "", "",false, "background:"+ESTILOS_CSS.COLOR_CELESTE, false,"Todas" );
        int i=0;
        for(Enumeration enumeration=comisiones.elements(); enumeration.hasMoreElements(); )
    	{
    		Aula aula = (Aula) enumeration.nextElement();
			pertenece = perteneceParticipanteComision( aula, participante );
			html+=TagsHTML.inputCheckbox( "comisiones"+idSelect , "", aula.getId().toString() , "", "", "", "",pertenece||porDefectoSelect, "", false,aula.getNombre() );
		
        	i++;
    	}
        
       	return html;
		
	}
	
	/**
	 * Classifies a participant by how many of the course's commissions their persona is in, using
	 * ControlAula.getComisionesPersona. The checks run in order: none gives gradeX, all gives the
	 * violet class, exactly one gives gradeA, and anything else gives yellow. Because all is
	 * tested before one, a member of a course with a single commission gets Todas comisiones. A
	 * participant without a persona counts as none.
	 */
	private Vector classSegunComisiones ( Long idCurso, Participante par ) throws Exception
	{
		String clase = "gradeU";
		String comisiones = "";
		ControlAula controlAula = new ControlAula(persistencia);
		Vector comisionesAula = persistencia.getObjectosPorClaseYFiltro( "persistencia.dominio.Aula", "nombre", "aulaCompuesta.id==" + idCurso, true );
		Vector comisionesPersona = par.getPersona() == null ? new Vector() : controlAula.getComisionesPersona(idCurso,par.getPersona().getId());
		
		if (comisionesPersona.size() == 0)
		{
			clase = "gradeX";
			comisiones = "Sin comisiones";
		}
		else if (comisionesPersona.size() == comisionesAula.size())
		{
			clase = ESTILOS_CSS.FILA_TABLA_VIOLETA;
			comisiones = "Todas comisiones";
		}
		else if (comisionesPersona.size() == 1)
		{
			clase = "gradeA";
			comisiones = "Unica comisión";
		}
		else
		{
			clase = ESTILOS_CSS.FILA_TABLA_AMARILLO;
			comisiones = "Más de una comisión";
		}
		Vector retorno = new Vector();
		retorno.add(clase);
		retorno.add(comisiones);
		return retorno;
	}
	
	/**
	 * Searches persons by one trimmed criterion and returns six-column rows in which only the
	 * first four are filled: trimmed apellido, trimmed nombre, trimmed document or n/d, and id.
	 * Columns 4 and 5 stay null.
	 */
	public Object[][] getPersonasCriterio( String buscarPor ) throws Exception
	{
		Vector res = controlCrearAula1.getPersonasUnCriterio(buscarPor.trim());
		
		// completa los datos del arreglo 
		Enumeration enumeration = res.elements();
		
		Object[][] ret = new Object[res.size()][6];
		
		int i = 0;
		while(enumeration.hasMoreElements()) 
		{
			Persona per = (Persona) enumeration.nextElement();
			ret[i][0] = per.getApellido().trim();
			ret[i][1] = per.getNombre().trim();
			if (per.getNumeroDoc() != null)
				ret[i][2] = per.getNumeroDoc().trim();
			else
				ret[i][2] = "n/d";
			ret[i][3] = per.getId().toString();
			i++;
		}
		return ret;
	}
	
	/**
	 * Replaces the ampersand first, so the entities added by the later replacements are not
	 * escaped again; for example Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;. A null argument
	 * throws NullPointerException.
	 */
	private String escaparHtml( String s )
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
}
