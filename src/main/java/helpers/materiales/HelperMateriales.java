package helpers.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.materiales.ContenidoGrabarMateriales;
import cliente.pagina.contenido.materiales.ContenidoMateriales;

import comun.MyException;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.TEXTOS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Aula;
import persistencia.dominio.Carpeta;
import persistencia.dominio.Comision;
import persistencia.dominio.Material;
import persistencia.dominio.Persona;
import server.material.ControlMaterial;

import utils.ManejoString;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.archivos.MultiplesAdjuntos;

public class HelperMateriales extends Helper
{
	private boolean permisoEscritura = false;
	private boolean permisoLectura = false;
	private boolean permisoEscrituraComision = false;
	private boolean permisoLecturaComision = false;
	private ContenidoMateriales contenidoMateriales = null;
	private ContenidoGrabarMateriales contenidoGrabarMateriales = null;
	
	public HelperMateriales(Pagina pagina, ContenidoGrabarMateriales contenidoMateriales)
	{
		super(pagina);
		if (contenidoMateriales != null)
			this.setContenidoGrabarMateriales(contenidoMateriales);
	}
	
	public HelperMateriales(Pagina pagina, ContenidoMateriales contenidoMateriales)
	{
		super(pagina);
		if (contenidoMateriales != null)
			this.setContenidoMateriales(contenidoMateriales);
	}
	
	public HelperMateriales(Pagina pagina)
	{
		super(pagina);
	}
	
	public HelperMateriales(Pagina pagina, int aislamiento)
	{
		super(pagina, aislamiento);

	}
	
	public HelperMateriales(Pagina pagina, ContenidoMateriales contenidoMateriales, int aislamiento)
	{
		super(pagina, aislamiento);
		if (contenidoMateriales != null)
			this.setContenidoMateriales(contenidoMateriales);
	}
	
	public String generarHTMLCarpetasSoftware(boolean incluirRaiz, String accionEfectuar) throws Exception
	{
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return generarHTMLCarpetas(aula.getSoftware(), TEXTOS.MI_SOFWARE, incluirRaiz, accionEfectuar);
	}
	
	public String generarHTMLCarpetasMaterialAdicionales(boolean incluirRaiz, String accionEfectuar) throws Exception
	{
		Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", pagina.getIdComision());
		return generarHTMLCarpetas(comision.getMaterialAdicional(), TEXTOS.MIS_MATERIALES_ADICIONALES, incluirRaiz, accionEfectuar);
	}
	
	public String generarHTMLCarpetasMaterial(boolean incluirRaiz, String accionEfectuar) throws Exception
	{
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return generarHTMLCarpetas(aula.getMaterial(), TEXTOS.MATERIALES_DEL_AULA, incluirRaiz, accionEfectuar);
	}
			
	/**
	 * Reemplaza el primer tramo del path (la carpeta raiz) por el nombre indicado
	 */
	private String cambiarNombreCarpetaRaiz(String pathCarpetaCompleta, String nombreaCarpetaRaiz)
	{
		// Only the first segment is replaced, e.g. "root/a/b" with "Mis" gives "Mis/a/b"; a path
		// with no slash becomes just the new name.
		int indiceFinalCarpetaRaiz = pathCarpetaCompleta.indexOf((int)'/');
		if (indiceFinalCarpetaRaiz != -1)
			pathCarpetaCompleta = nombreaCarpetaRaiz+ pathCarpetaCompleta.substring(indiceFinalCarpetaRaiz);
		else
			pathCarpetaCompleta = nombreaCarpetaRaiz;
		return pathCarpetaCompleta;		
	}
	
	/**
	 * Emits one option per folder, depth first: the folder itself (if incluirRaiz) followed by
	 * each child subtree, always including the children's own option. The option whose id equals
	 * the default folder id is marked selected.
	 */
	private String generarHTMLCarpetas (Carpeta carpeta, String nombreCarpetaRaiz, boolean incluirRaiz, String accionEfectuar)
	{
		String html = "";
		
		String pathCompleto = "";
		String idCarpetaDondeAlmacenar = "";
		
		idCarpetaDondeAlmacenar = this.getContenidoMateriales().getIdCarpetaPorDefecto();
		
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);		
		// The stored root name is swapped for the display name passed in, so every option shows
		// the readable root label.
		pathCompleto = this.cambiarNombreCarpetaRaiz(controlMaterial.obtenerPathCompletoCarpetaNombresReales(carpeta, true), nombreCarpetaRaiz);

		if (incluirRaiz)
		{
				// The selected check guards against nulls, but the option itself still calls
				// carpeta.getId(), so the folder and its id must not be null here.
				if (idCarpetaDondeAlmacenar != null && carpeta != null && carpeta.getId() !=null && idCarpetaDondeAlmacenar.compareTo(carpeta.getId().toString())==0)				
					html += UtilsGenerarHtml.genererarHtmlOpcionSelectConTitle(carpeta.getId().toString(),pathCompleto, true);
				else
					html += UtilsGenerarHtml.genererarHtmlOpcionSelectConTitle(carpeta.getId().toString(),pathCompleto, false);
				
		}

		Vector carpetasHijas = new Vector();
		try
		{
			// Children are fetched ordered by name. If the query fails the error is only printed
			// and the folder is emitted without its children.
			carpetasHijas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta","nombre","padre.id==" + carpeta.getId());
		}
		catch (MyException e)
		{	
			e.printStackTrace();
		}
		
		Iterator i = carpetasHijas.iterator();
		while (i.hasNext())
		{
			Carpeta hijo = (Carpeta)i.next();
			// Recursion depth follows the folder tree depth; children are always included
			// regardless of incluirRaiz.
			html += this.generarHTMLCarpetas(hijo, nombreCarpetaRaiz, true, accionEfectuar);
		
		}
		return html;
		
	}
	
	public String obtenerJavaScritpArbolMaterialesAdicionales() throws Exception
	{
		Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", pagina.getIdComision());
		return this.obtenerArbolAMostrarNuevo(comision.getMaterialAdicional(), TEXTOS.MIS_MATERIALES_ADICIONALES);		
	}
	
	public String obtenerJavaScritpArbolSoftware() throws Exception
	{
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return this.obtenerArbolAMostrarNuevo(aula.getSoftware(), TEXTOS.MI_SOFWARE);
	}
	
	public String obtenerJavaScritpArbolMaterial() throws Exception
	{
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return this.obtenerArbolAMostrarNuevo(aula.getMaterial(), TEXTOS.MATERIALES_DEL_AULA);
	}
	
	public String obtenerJavaScritpArbolMiMaterial() throws Exception
	{
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
		return this.obtenerArbolAMostrarNuevo(persona.getCarpetaPersonal(), TEXTOS.CARPETA_PERSONAL);
	}
	
	public String obtenerJavaScritpArbolMaterialCompartido() throws Exception
	{
		return this.materialesAsociadosAlAula();
	}	
	
	public String getHTMLRecuadro() throws Exception
	{
		String htmlRecuadro = "";
		// The cut/copy notice is only built for users with write permission; otherwise an empty
		// string is returned.
		if (this.contenidoMateriales.isPermisoEscritura())
		{
			String accionCortarCopiar = pagina.getParameter("Accion");
			if (accionCortarCopiar != null && (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR)==0 || accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.COPIAR)==0))
			{
				htmlRecuadro = "";
				String copiarOMover = ACCIONES_A_REALIZAR.COPIAR;
				if (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR)==0)
					copiarOMover = "Mover";
				String[] carpetasCopiarCortar = pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA);
				String[] archivosCopiarCortar = pagina.getParameterValues(PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_ARCHIVOS);
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				if (carpetasCopiarCortar != null && carpetasCopiarCortar.length > 0)
				{
					if (carpetasCopiarCortar.length == 1)
						htmlRecuadro += "<b>La carpeta a "+ copiarOMover + " es: </b>";
					else
						htmlRecuadro += "<b>Las carpetas a "+ copiarOMover + " son: </b>";
					String colorCarpeta = "Navy";
					for (int i = 0; i < carpetasCopiarCortar.length; i++)
					{
						try
						{
							// A non-numeric id throws NumberFormatException and that entry is
							// skipped; the remaining ids are still listed.
							Carpeta carpetaCopiarcortar = controlMaterial.getCarpeta(Long.valueOf(carpetasCopiarCortar[i]));
							if (carpetaCopiarcortar != null)
							{
								htmlRecuadro += "<font color=\""+ colorCarpeta + "\">";
								htmlRecuadro += " " + this.escaparHtml(carpetaCopiarcortar.getNombre());
								htmlRecuadro += "</font>";
								htmlRecuadro += ",";
								// Alternates the colour between consecutive folder names so
								// adjacent names stay distinguishable; unresolved ids do not
								// advance the alternation.
								if (colorCarpeta.compareTo("Navy")==0)
									colorCarpeta = "Blue";
								else
									colorCarpeta = "Navy";		
							}
						}
						catch (java.lang.NumberFormatException e)
						{
							e.printStackTrace();
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
					// Drops the trailing comma added after the last name. If no folder id
					// resolved, this instead removes the last character of the heading.
					htmlRecuadro = htmlRecuadro.substring(0,htmlRecuadro.length() - 1);
				}
				if (archivosCopiarCortar != null && archivosCopiarCortar.length > 0)
				{
					// A period separates the folder list from the file list only when the folder
					// part produced text.
					if (htmlRecuadro.compareTo("") != 0)
						htmlRecuadro += ".  ";
					if (archivosCopiarCortar.length == 1)
						htmlRecuadro += "<b>El archivo a "+ copiarOMover + " es: </b>";
					else
						htmlRecuadro += "<b>Los archivos a "+ copiarOMover + " son: </b>";
					String colorArchivos = "Green";
					for (int i = 0; i < archivosCopiarCortar.length; i++)
					{	
						// Unlike the folder loop, a non-numeric file id is not caught here and
						// propagates out of the method.
						Archivo archivoCopiarCortar = controlMaterial.getArchivo(Long.valueOf(archivosCopiarCortar[i]));
						if (archivoCopiarCortar != null)
						{
							htmlRecuadro += "<font color=\""+ colorArchivos + "\">";
							htmlRecuadro += " " + this.escaparHtml(archivoCopiarCortar.getNombre());
							htmlRecuadro += "</font>";
							htmlRecuadro += ",";
							if (colorArchivos.compareTo("Green")==0)
								colorArchivos = "Olive";
							else
								colorArchivos = "Green";
						}	
					}
					// Drops the trailing comma after the last file name. With no file resolved, it
					// removes the last character of the heading, and the check below then adds a
					// period.
					htmlRecuadro = htmlRecuadro.substring(0,htmlRecuadro.length() - 1);
					if (!htmlRecuadro.endsWith("."))
						htmlRecuadro += ".";
				}		
				// The message is kept in the session before being wrapped in the alert markup, so
				// the session holds the bare list text.
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MENSAJE_MOVER, htmlRecuadro);
				htmlRecuadro = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", htmlRecuadro);				
			}
		}
		return htmlRecuadro;
	}
	
	/**
	 * Escapes the five HTML-significant characters so folder and file names cannot break the
	 * generated markup; null stays null.
	 */
	private String escaparHtml(String texto)
	{
		if (texto == null)
			return null;
		// Capacity is a starting size only; escaped output can be longer.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++)
		{
			char c = texto.charAt(i);
			switch (c)
			{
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
	
	private String obtenerPathRelativoArchivo(Archivo archivo) throws Exception
	{
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		// Builds resourceFolder/folderPath/fileName using the non-absolute resource path.
		return this.pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+ "/"+ controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(archivo.getCarpeta().getId()),false) + "/"+ archivo.getNombre();
	}
		
		public Material getMaterial(Long idMaterial) throws Exception
		{
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			return controlMaterial.getMaterial(idMaterial);
		}
	
		public Vector grabarArchivo(String accion, String descripcion, String idSubCarpeta) throws Exception
		{
			// Returns null when the request carried no uploaded file under "uploadfile".
			Vector archivos =	MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile",pagina.getIdPersona());
			if (!archivos.isEmpty())
			{
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				// Files are written under the absolute resource path plus the target subfolder's
				// path; idSubCarpeta must be a numeric id.
				String pathArchivoAbsoluto =  pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(new Long(idSubCarpeta)),false);
				return controlMaterial.grabarArchivo(archivos, pathArchivoAbsoluto, descripcion, new Long(idSubCarpeta), pagina.getIdPersona());
			}
			else
				return null;
		}	
		
		public String crearCarpeta(String accion, String nombreCarpeta, String idSubCarpeta, String pathCarpetaRecurso, String tipoMaterial) throws Exception
		{
			// Any other action returns an empty string and creates nothing.
			if (accion != null && accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.CREAR_CARPETA))
			{
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				String pathCarpeta = "";				
				if (tipoMaterial.compareTo("MisArchivos")==0)
				{					
					Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
					pathCarpeta = pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(), persona.getId().toString(), true);
					String pathCompletoCarpeta = controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(Long.valueOf(idSubCarpeta)),false);
					
					// When the subfolder path is empty the personal folder itself is used,
					// avoiding a trailing slash.
					if (pathCompletoCarpeta.compareTo("")!= 0)
						pathCarpeta+= "/"+pathCompletoCarpeta;
				}
				else
				{
					pathCarpeta = pathCarpetaRecurso+ "/" + controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(new Long(idSubCarpeta)),false);
				}
				// The name typed by the user is kept as the display name, while the filtered name
				// is used for the folder on disk.
				String nombreReal = nombreCarpeta;
				nombreCarpeta = ManejoString.eliminarCaractaresRaros(nombreCarpeta);
				return controlMaterial.crearCarpeta(pathCarpeta, nombreCarpeta, new Long(idSubCarpeta),nombreReal).toString();
			}			
			else
				return "";			
		}
	
	/**
	 * Antepone "http://" cuando el enlace no trae protocolo
	 */
	private String agregarProtocoloPorDefecto(String link)
	{
		if (link.indexOf("//") == -1)
			link = "http://" + link;
		
		return link;
	}
	
	/**
	 * Genera la tabla HTML con las bibliotecas del aula
	 */
	public String generarHTMLContenidoTablaBibliotecas(String mensajeAviso) throws Exception
	{
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return this.generarHTMLContenidoTablaLinks(controlMaterial.getBibliotecas(pagina.getIdAula()),mensajeAviso);
	}
	
	/**
	 * Genera la tabla HTML con los enlaces del aula
	 */
	public String generarHTMLContenidoTablaEnlaces(String mensajeAviso) throws Exception
	{
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return this.generarHTMLContenidoTablaLinks(controlMaterial.getEnlaces(pagina.getIdAula()), mensajeAviso);
	}
	
}
