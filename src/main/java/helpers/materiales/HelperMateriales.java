/*
 * Builds the HTML, inline JavaScript and CSS for the materials pages and runs the file and folder
 * operations behind them. It renders folder trees and folder select lists, tables of links and
 * libraries, file listings, tables of shared files, share-with selects, edit forms, an image
 * gallery and storage-usage messages. Operations such as upload, create, paste, delete, modify and
 * compress build absolute paths from the page view or the Singleton home directories and hand the
 * work to ControlMaterial. State is shared through the inherited page and persistence and through
 * session attributes; the per-folder "estadoCarpetaID"+id entries are reset whenever a folder's
 * contents change. Several renderers read contenidoMateriales without a null check, so a
 * constructor or setter must supply it first.
 */
package helpers.materiales;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.materiales.ContenidoGrabarMateriales;
import cliente.pagina.contenido.materiales.ContenidoMateriales;

import comun.MyException;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.CONSTANTES_ENTERAS;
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
import cliente.pagina.PaginaComision;
import cliente.pagina.PaginaCurso;
import cliente.pagina.contenido.ContenidoBuscarPersona;
import cliente.pagina.contenido.materiales.ContenidoMaterialesAdicionales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesDescarga;
import cliente.pagina.contenido.materiales.ContenidoMaterialesIntentosDescargas;
import cliente.pagina.contenido.materiales.ContenidoMaterialesMateriales;
import cliente.pagina.contenido.materiales.ContenidoMaterialesSoftware;
import cliente.pagina.contenido.materiales.ContenidoMisMateriales;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.RECURSOS;
import comun.constantes.TIPO_AULAS;
import java.io.File;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Set;
import persistencia.dominio.ArchivoCompartidoAula;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Curso;
import persistencia.dominio.DescargaMaterial;
import persistencia.dominio.Link;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Organizacion;
import persistencia.dominio.PersonaArchivoCompartida;
import persistencia.dominio.TipoOrganizacion;
import server.Singleton;
import server.general.ControlGeneral;
import server.login.ControlLogin;
import server.organizacion.ControlOrganizacion;
import utils.TagsHTML;
import utils.Utils;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

public class HelperMateriales extends Helper
{
	/**
	 * Permission flags held for callers and read and written only through the accessors near the
	 * end of the class; the rendering methods in this class check write permission on
	 * contenidoMateriales instead of these fields.
	 */
	private boolean permisoEscritura = false;
	private boolean permisoLectura = false;
	private boolean permisoEscrituraComision = false;
	private boolean permisoLecturaComision = false;
	/**
	 * View content that supplies the default folder id, the resource subfolder and the write
	 * permission. It stays null unless a constructor or setContenidoMateriales provides it, and
	 * generarHTMLCarpetas, getHTMLRecuadro, obtenerArbolAMostrarNuevo and the link table
	 * dereference it directly.
	 */
	private ContenidoMateriales contenidoMateriales = null;
	/**
	 * Filled only by the constructor that takes a ContenidoGrabarMateriales and by its setter.
	 */
	private ContenidoGrabarMateriales contenidoGrabarMateriales = null;
	
	/**
	 * Constructor for the save or upload view; a null content argument leaves
	 * contenidoGrabarMateriales null instead of clearing anything.
	 */
	public HelperMateriales(Pagina pagina, ContenidoGrabarMateriales contenidoMateriales)
	{
		super(pagina);
		if (contenidoMateriales != null)
			this.setContenidoGrabarMateriales(contenidoMateriales);
	}
	
	/**
	 * Constructor used by the listing views; passing null leaves contenidoMateriales null, which
	 * makes the tree, recuadro and link-table methods fail when called.
	 */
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
	
	/**
	 * Forwards the aislamiento value to Helper unchanged and sets no content, so
	 * contenidoMateriales must be set later through its setter before any method that reads it
	 * runs.
	 */
	public HelperMateriales(Pagina pagina, int aislamiento)
	{
		super(pagina, aislamiento);

	}
	
	/**
	 * Combines the aislamiento value passed to Helper with the listing content; a null content is
	 * skipped just like in the two-argument form.
	 */
	public HelperMateriales(Pagina pagina, ContenidoMateriales contenidoMateriales, int aislamiento)
	{
		super(pagina, aislamiento);
		if (contenidoMateriales != null)
			this.setContenidoMateriales(contenidoMateriales);
	}
	
	public String generarHTMLCarpetasSoftware(boolean incluirRaiz, String accionEfectuar) throws Exception
	{
		// Loads the classroom from the page's aula id and lists its software folder tree as select
		// options whose root label is TEXTOS.MI_SOFWARE.
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return generarHTMLCarpetas(aula.getSoftware(), TEXTOS.MI_SOFWARE, incluirRaiz, accionEfectuar);
	}
	
	public String generarHTMLCarpetasMaterialAdicionales(boolean incluirRaiz, String accionEfectuar) throws Exception
	{
		// Uses the commission from the page, not the classroom, because additional material hangs
		// off the commission record.
		Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", pagina.getIdComision());
		return generarHTMLCarpetas(comision.getMaterialAdicional(), TEXTOS.MIS_MATERIALES_ADICIONALES, incluirRaiz, accionEfectuar);
	}
	
	public String generarHTMLCarpetasMaterial(boolean incluirRaiz, String accionEfectuar) throws Exception
	{
		// Same as the software variant, but walks the classroom's main material folder and labels
		// the root TEXTOS.MATERIALES_DEL_AULA.
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return generarHTMLCarpetas(aula.getMaterial(), TEXTOS.MATERIALES_DEL_AULA, incluirRaiz, accionEfectuar);
	}
			
	/**
	 * Reemplaza el primer tramo del path (la carpeta raiz) por el nombre indicado
	 */
	private String cambiarNombreCarpetaRaiz(String pathCarpetaCompleta, String nombreCarpetaRaiz)
	{
		// Only the first '/' matters: "raiz/a/b" with name "Materiales" gives "Materiales/a/b",
		// while a path with no slash, such as the root alone, becomes just "Materiales".
		int indiceFinalCarpetaRaiz = pathCarpetaCompleta.indexOf('/');
		if (indiceFinalCarpetaRaiz != -1)
			pathCarpetaCompleta = nombreCarpetaRaiz+ pathCarpetaCompleta.substring(indiceFinalCarpetaRaiz);
		else
			pathCarpetaCompleta = nombreCarpetaRaiz;
		return pathCarpetaCompleta;		
	}
	
	/**
	 * Produces one select option per folder, walking the tree depth-first with children in name
	 * order, so the options read like an indented outline of full paths. incluirRaiz only controls
	 * the folder passed by the caller, because every recursive call passes true and every
	 * descendant is always listed. The option text is the full real-name path with the root
	 * segment renamed, and the option value is the folder id.
	 */
	private String generarHTMLCarpetas (Carpeta carpeta, String nombreCarpetaRaiz, boolean incluirRaiz, String accionEfectuar)
	{
		String html = "";
		
		String pathCompleto = "";
		String idCarpetaDondeAlmacenar = "";
		
		// The folder to preselect comes from the view content, so contenidoMateriales must be set
		// before this runs; a null id simply means no option is marked selected.
		idCarpetaDondeAlmacenar = this.getContenidoMateriales().getIdCarpetaPorDefecto();
		
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);		
		// The path is built from the folders' real (display) names, and its first segment is then
		// replaced so every option starts with the caller's label instead of the stored root name.
		pathCompleto = this.cambiarNombreCarpetaRaiz(controlMaterial.obtenerPathCompletoCarpetaNombresReales(carpeta, true), nombreCarpetaRaiz);

		if (incluirRaiz)
		{
				// Matching is done on the string form of the id: a default of "42" selects the
				// folder whose id is 42L; the null checks only guard the comparison, so the else
				// branch still calls carpeta.getId().
				if (idCarpetaDondeAlmacenar != null && carpeta != null && carpeta.getId() !=null && idCarpetaDondeAlmacenar.compareTo(carpeta.getId().toString())==0)				
					html += UtilsGenerarHtml.genererarHtmlOpcionSelectConTitle(carpeta.getId().toString(),pathCompleto, true);
				else
					html += UtilsGenerarHtml.genererarHtmlOpcionSelectConTitle(carpeta.getId().toString(),pathCompleto, false);
				
		}

		Vector carpetasHijas = new Vector();
		try
		{
			// The filter "padre.id==<id>" with ordering "nombre" returns the direct children
			// sorted by name, which fixes the order of the options among siblings.
			carpetasHijas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta","nombre","padre.id==" + carpeta.getId());
		}
		catch (MyException e)
		{	
			// A failed child query is only printed, so the folder is treated as having no children
			// and the options built so far are still returned.
			e.printStackTrace();
		}
		
		Iterator i = carpetasHijas.iterator();
		while (i.hasNext())
		{
			Carpeta hijo = (Carpeta)i.next();
			// Each child repeats the whole procedure, so a folder with children a and b yields a,
			// then a's subtree, then b, then b's subtree.
			html += this.generarHTMLCarpetas(hijo, nombreCarpetaRaiz, true, accionEfectuar);
		
		}
		return html;
		
	}
	
	public String obtenerJavaScritpArbolMaterialesAdicionales() throws Exception
	{
		// Additional-material tree of the current commission, built with the same tree renderer as
		// the classroom trees.
		Comision comision = (Comision)persistencia.getObjectoPorId("persistencia.dominio.Comision", pagina.getIdComision());
		return this.obtenerArbolAMostrarNuevo(comision.getMaterialAdicional(), TEXTOS.MIS_MATERIALES_ADICIONALES);		
	}
	
	public String obtenerJavaScritpArbolSoftware() throws Exception
	{
		// Software tree of the current classroom, using TEXTOS.MI_SOFWARE as the name, which the
		// renderer compares only against the personal-folder label.
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return this.obtenerArbolAMostrarNuevo(aula.getSoftware(), TEXTOS.MI_SOFWARE);
	}
	
	public String obtenerJavaScritpArbolMaterial() throws Exception
	{
		// Main material tree of the current classroom; the name passed is not the personal-folder
		// label, so common material links are generated.
		Aula aula = (Aula)persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());
		return this.obtenerArbolAMostrarNuevo(aula.getMaterial(), TEXTOS.MATERIALES_DEL_AULA);
	}
	
	public String obtenerJavaScritpArbolMiMaterial() throws Exception
	{
		// The personal folder may still be null here; obtenerArbolAMostrarNuevo creates it when
		// the name equals TEXTOS.CARPETA_PERSONAL.
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
		return this.obtenerArbolAMostrarNuevo(persona.getCarpetaPersonal(), TEXTOS.CARPETA_PERSONAL);
	}
	
	public String obtenerJavaScritpArbolMaterialCompartido() throws Exception
	{
		// The shared-material view is not a folder tree: it returns the two tables built by
		// materialesAsociadosAlAula.
		return this.materialesAsociadosAlAula();
	}	
	
	/**
	 * Builds the notice shown while a copy or cut is pending, listing the names of the checked
	 * folders and files. It returns an empty string unless the view grants write permission and
	 * the Accion request parameter equals CORTAR or COPIAR.
	 */
	public String getHTMLRecuadro() throws Exception
	{
		String htmlRecuadro = "";
		// Requires contenidoMateriales to be non-null; without write permission the method always
		// returns an empty string.
		if (this.contenidoMateriales.isPermisoEscritura())
		{
			String accionCortarCopiar = pagina.getParameter("Accion");
			if (accionCortarCopiar != null && (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR)==0 || accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.COPIAR)==0))
			{
				htmlRecuadro = "";
				String copiarOMover = ACCIONES_A_REALIZAR.COPIAR;
				if (accionCortarCopiar.compareTo(ACCIONES_A_REALIZAR.CORTAR)==0)
					copiarOMover = "Mover";
				// Both arrays come from the checkboxes rendered in the trees, whose values are
				// folder or file ids; either may be null when nothing of that kind was ticked.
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
					// Each id is resolved on its own; a non-numeric id or a lookup failure is
					// printed and skipped, so the remaining names are still listed.
					for (int i = 0; i < carpetasCopiarCortar.length; i++)
					{
						try
						{
							// Unknown ids come back as null and are left out of the list without
							// breaking the color alternation.
							Carpeta carpetaCopiarcortar = controlMaterial.getCarpeta(Long.valueOf(carpetasCopiarCortar[i]));
							if (carpetaCopiarcortar != null)
							{
								htmlRecuadro += "<font color=\""+ colorCarpeta + "\">";
								// Folder names are entity-escaped so that characters such as < or
								// & in a name show up as text instead of changing the notice's
								// markup.
								htmlRecuadro += " " + this.escaparHtml(carpetaCopiarcortar.getNombre());
								htmlRecuadro += "</font>";
								htmlRecuadro += ",";
								// Adjacent names alternate between Navy and Blue so they can be
								// told apart: the first found folder is Navy, the second Blue, the
								// third Navy again.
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
					// Removes the last character, which is the comma appended after the final
					// name.
					htmlRecuadro = htmlRecuadro.substring(0,htmlRecuadro.length() - 1);
				}
				if (archivosCopiarCortar != null && archivosCopiarCortar.length > 0)
				{
					// When folders were already listed, ".  " separates them from the file
					// sentence that follows.
					if (htmlRecuadro.compareTo("") != 0)
						htmlRecuadro += ".  ";
					if (archivosCopiarCortar.length == 1)
						htmlRecuadro += "<b>El archivo a "+ copiarOMover + " es: </b>";
					else
						htmlRecuadro += "<b>Los archivos a "+ copiarOMover + " son: </b>";
					String colorArchivos = "Green";
					for (int i = 0; i < archivosCopiarCortar.length; i++)
					{	
						// Unlike the folder loop, this lookup is not wrapped in a try, so a
						// non-numeric file id propagates a NumberFormatException to the caller.
						Archivo archivoCopiarCortar = controlMaterial.getArchivo(Long.valueOf(archivosCopiarCortar[i]));
						if (archivoCopiarCortar != null)
						{
							htmlRecuadro += "<font color=\""+ colorArchivos + "\">";
							htmlRecuadro += " " + this.escaparHtml(archivoCopiarCortar.getNombre());
							htmlRecuadro += "</font>";
							htmlRecuadro += ",";
							// Files alternate Green and Olive, colors distinct from the folder
							// pair, so files and folders stay apart in a mixed list.
							if (colorArchivos.compareTo("Green")==0)
								colorArchivos = "Olive";
							else
								colorArchivos = "Green";
						}	
					}
					// Drops the trailing comma and then guarantees that the sentence ends with a
					// single period.
					htmlRecuadro = htmlRecuadro.substring(0,htmlRecuadro.length() - 1);
					if (!htmlRecuadro.endsWith("."))
						htmlRecuadro += ".";
				}		
				// The plain message is stored in the session before it is wrapped, so later
				// requests of the copy or cut flow can show the same text without the alert
				// markup.
				pagina.getSession().setAttribute(ATRIBUTOS_SESSION.MENSAJE_MOVER, htmlRecuadro);
				// With no valid ids the alert wraps only whatever headers were built; the session
				// still receives that text.
				htmlRecuadro = UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", htmlRecuadro);				
			}
		}
		return htmlRecuadro;
	}
	
	/**
	 * Escapes the five HTML-sensitive characters: "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;".
	 * It returns null for null input, whereas escaparHTML returns an empty string.
	 */
	private String escaparHtml(String texto)
	{
		if (texto == null)
			return null;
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
		// Produces a web-relative location (flag false) made of the resource folder, the file's
		// folder chain and the file name; it feeds the download link of the non-personal listings.
		return this.pagina.getVistaContenido().getPathCarpetaArchivosRecurso(false)+ "/"+ controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(archivo.getCarpeta().getId()),false) + "/"+ archivo.getNombre();
	}
		
		public Material getMaterial(Long idMaterial) throws Exception
		{
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			// Thin pass-through to ControlMaterial; a new controller is built for each call here,
			// as in most methods of this class.
			return controlMaterial.getMaterial(idMaterial);
		}
	
		public Vector grabarArchivo(String accion, String descripcion, String idSubCarpeta) throws Exception
		{
			// Reads the multipart items of the "uploadfile" field and saves them through
			// MultiplesAdjuntos before anything is recorded; the accion argument is not consulted.
			Vector archivos =	MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile",pagina.getIdPersona());
			// With no uploaded files nothing is persisted and null is returned, so callers must
			// handle null as well as a vector.
			if (!archivos.isEmpty())
			{
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				// The absolute disk folder is the resource root (flag true) plus the target
				// folder's path; idSubCarpeta must be numeric or the Long constructor throws.
				String pathArchivoAbsoluto =  pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(new Long(idSubCarpeta)),false);
				return controlMaterial.grabarArchivo(archivos, pathArchivoAbsoluto, descripcion, new Long(idSubCarpeta), pagina.getIdPersona());
			}
			else
				return null;
		}	
		
		public String crearCarpeta(String accion, String nombreCarpeta, String idSubCarpeta, String pathCarpetaRecurso, String tipoMaterial) throws Exception
		{
			// Acts only when accion equals CREAR_CARPETA ignoring case; any other value, including
			// null, returns an empty string without touching disk or database.
			if (accion != null && accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.CREAR_CARPETA))
			{
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				String pathCarpeta = "";				
				// tipoMaterial must not be null because compareTo is called on it; "MisArchivos"
				// switches to the user's personal folder tree.
				if (tipoMaterial.compareTo("MisArchivos")==0)
				{					
					Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
					// The personal root comes from the view using the person's document number and
					// id; the absolute form (true) is needed because the folder is created on
					// disk.
					pathCarpeta = pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(), persona.getId().toString(), true);
					String pathCompletoCarpeta = controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(Long.valueOf(idSubCarpeta)),false);
					
					// An empty path means the target is the personal root itself, so no separator
					// is added and a double slash is avoided.
					if (pathCompletoCarpeta.compareTo("")!= 0)
						pathCarpeta+= "/"+pathCompletoCarpeta;
				}
				else
				{
					// For course resources the caller supplies the resource root, and the target
					// folder's own path is appended after a slash.
					pathCarpeta = pathCarpetaRecurso+ "/" + controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(new Long(idSubCarpeta)),false);
				}
				String nombreReal = nombreCarpeta;
				// The disk name is cleaned by eliminarCaractaresRaros while the typed name is kept
				// as nombreReal, which the trees display.
				nombreCarpeta = ManejoString.eliminarCaractaresRaros(nombreCarpeta);
				// Returns the new folder's id as text, taken from whatever
				// ControlMaterial.crearCarpeta returns.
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
		// The library and link tables share one renderer; only the vector of links fetched for the
		// current classroom differs.
		return this.generarHTMLContenidoTablaLinks(controlMaterial.getBibliotecas(pagina.getIdAula()),mensajeAviso);
	}
	
	/**
	 * Genera la tabla HTML con los enlaces del aula
	 */
	public String generarHTMLContenidoTablaEnlaces(String mensajeAviso) throws Exception
	{
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		// Same renderer as for libraries, so both tables get the same id "tablaEnlaces", the same
		// edit dialog and the same delete action.
		return this.generarHTMLContenidoTablaLinks(controlMaterial.getEnlaces(pagina.getIdAula()), mensajeAviso);
	}
	

	
	

	/**
	 * Emits a configured table script followed by a plain HTML table: column one holds the link id
	 * that the scripts read as 'idObj', Detalle holds the name and Sitio holds the anchor. Edit
	 * and delete controls are enabled only when contenidoMateriales grants write permission.
	 */
	private String generarHTMLContenidoTablaLinks(Vector links, String mensajeAviso) {

		
		Vector idListasLink = new Vector();

		String html = "";

		String jsModificar = "";
		// Client-side handler for the Modify button: it needs exactly one selected row, reads that
		// row's id, Sitio and Detalle values and fills the fields of the #dialogoEnlaces modal
		// before opening it.
		jsModificar += "          var count = table.rows( { selected: true } ).count();\n";
		jsModificar += "           if(count!=1){\n";
		jsModificar += "             alert('Debe seleccionar un registro para modificar');\n";
		jsModificar += "           }else{\n";
		jsModificar += "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
		jsModificar += "             var link = table.rows( { selected: true } ).data().pluck( 'Sitio' ).toArray();\n";
		jsModificar += "             var desc = table.rows( { selected: true } ).data().pluck( 'Detalle' ).toArray();\n";
		jsModificar += "             document.getElementById('idEnlaceModificar').value = data[0];\n";
		jsModificar += "             var valorRef = link[0];\n";
		// Each replace without the g flag removes only the first tag it finds, so the call is
		// repeated four times to peel the markup that the server wraps around the URL in the Sitio
		// cell.
		jsModificar += "             var ref = valorRef.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             var ref = ref.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             var ref = ref.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             var ref = ref.replace(/(<([^>]+)>)/, '');\n";
		jsModificar += "             document.getElementById('urlModificar').value = ref;\n";
		jsModificar += "             document.getElementById('nombreEnlaceModificar').value = desc[0];\n";
		jsModificar += "             var nombreEnlaceModificar = document.getElementById('nombreEnlaceModificar');\n";
		jsModificar += "  \t\t\t $('#dialogoEnlaces').modal('show');\n";
		jsModificar += "           }\n";

		
		String[] columnas = { "Detalle", "Sitio" };
		// The column array lists only the visible names; the leading idObj column exists in the
		// HTML header and is the key the edit and delete scripts read from each row.
		html += jQueryUIPluginsTablas.getHTMLScriptTabla(
				"tablaEnlaces",//IDTabla 
				true,//FiltradoPorColumna 
				true,//mostrarColumnaCheckbox
				true,//OrdenableTabla 
				columnas,//NombreColumnas 
				1,//Columna por la cual se ordena 
				"",//Accion Javascript
				true,//Mostrar la cantidad de filas
				true,//Exportar Tabla
				false,//Tabla Responsivo 
				pagina.getPathRaiz(),//Path de la raiz desde donde se solicita el js
				true,
				true,
				false,
				false,
				false,
				false,
				contenidoMateriales.isPermisoEscritura(),
				jsModificar,
				contenidoMateriales.isPermisoEscritura(),
				jQueryUIPluginsTablas.accionJSEliminarVariosSinVerificacion("editar",
						"IdListaDeLinks"), false,
				"");

		// si tiene que mostrar un mensaje de aviso
		if (mensajeAviso.compareTo("") != 0) {
			html += "<br/>" + mensajeAviso;
		}
		html += "<br/>";

		html += "  <table  id=\"tablaEnlaces\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >\n";
		html += "    <thead>\n";
		html += "      <tr>\n";
		html += "       <th>idObj</th>\n";
		html += "       <th>Detalle</th>\n";
		html += "       <th style='width:50%' >Sitio</th>\n";
		html += "      </tr>\n";
		html += "    </thead>\n";
		html += "    <tbody>\n";

		Enumeration enumeration = links.elements();
		while (enumeration.hasMoreElements()) {
			Link link = (Link) enumeration.nextElement();
			// Collects each link's id while the rows are built.
			idListasLink.addElement(link.getId());
			html += "      <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
			html += "       <td>" + link.getId() + "</td>\n";
			// Names are escaped with the static helper, which turns null into an empty cell
			// instead of the text "null".
			html += "       <td>" + escaparHTML(link.getNombre()) + "</td>\n";
			// The href is built in three steps: add a protocol when none is present, neutralize
			// script schemes and then escape for the attribute; the visible text shows the stored
			// link as typed, escaped.
			html += "       <td><a href=\"" + escaparHTML(hrefEnlace(agregarProtocoloPorDefecto(link.getLink()))) + "\" target=\"_blank\">"
					+ TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ARCHIVO_LINK, 1, "", "", "color:black")
					+ escaparHTML(link.getLink()) + "</a></td>\n";
			html += "      </tr>\n";
		}

		html += "    </tbody>\n";
		html += "  </table>\n";
		html += "<br/>";

		return html;

	}

	
	/**
	 * Static twin of escaparHtml with the same five replacements, but it returns an empty string
	 * for null so it can be concatenated straight into markup.
	 */
	private static String escaparHTML(String texto) {
		if (texto == null) {
			return "";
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
	 * Normalizes a copy only for the check: whitespace and control characters are removed and the
	 * text is lowercased, so "\tJavaScript:x" becomes "javascript:x" and is replaced by "#". Any
	 * other value is returned exactly as given, not normalized.
	 */
	private static String hrefEnlace(String url) {
		if (url == null) {
			return "";
		}
		String normalizada = url.replaceAll("[\\s\\p{Cntrl}]", "").toLowerCase();
		// Only the two script schemes are mapped to "#", so clicking such a link stays on the page
		// instead of running code; every other scheme passes through.
		if (normalizada.startsWith("javascript:") || normalizada.startsWith("vbscript:")) {
			return "#";
		}
		return url;
	}

	
	public String getHTMLDatosModalInfoArchivo() throws Exception {

		
		String html = "";
		// The file id comes from the idArchivo request parameter; a missing or non-numeric value
		// throws before any HTML is produced.
		Long idArchivo=new Long(pagina.getParameter("idArchivo"));
	
		Archivo archivo=(Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
		
		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:", archivo.getNombre(),false,"");

		// The stored size is printed with a "kb" suffix as is, without the Kb and Mb conversion
		// the listings apply.
		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Tama\u00f1o:", archivo.getTamanio().toString()+" kb",false,"");

		html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Fecha Subida:", archivo.getFechaUp().toLocaleString(),false,"");

		// Null and empty descriptions are both shown as "---".
		if(archivo.getDescripcion()!=null && archivo.getDescripcion().compareTo("")!=0) {
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n:", archivo.getDescripcion(),false,"");
		}else {
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Descripci&oacute;n:", "---",false,"");
		}
	
		
		// Three cases: null count shows "---", zero shows "0", and a positive count adds a link
		// that reveals the hidden TablaDescargas block appended right after it.
		if(archivo.getCantidadDownloads()!=null) {
			
			if(archivo.getCantidadDownloads()>0) {
				String ref="&nbsp; <a href=\"#\" style=\"cursor:pointer;\" onClick=\"document.getElementById('TablaDescargas').style.display='block';\" > Ver usuarios que realizaron descargas </a>";
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de Descargas:", archivo.getCantidadDownloads().toString()+ref,false,"");
				// The detail table re-reads the same idArchivo parameter, so it is only valid
				// within this same request.
				html+=generarHTMLDescargaron();
			}else {
				html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de Descargas:", archivo.getCantidadDownloads().toString(),false,"");
				
			}
		}else {
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Cantidad de Descargas:", "---",false,"");
		}
	
		 
		return html;
	}

	
	
	
	
	/**
	 * Lists who downloaded the file named by the idArchivo request parameter, one numbered row per
	 * DescargaMaterial with the person's name and count. It is wrapped in a div hidden by default
	 * that the modal's link makes visible.
	 */
	public String generarHTMLDescargaron() throws Exception {

		String html = "";
		Long idArchivo=new Long(pagina.getParameter("idArchivo"));
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Vector descargados=controlMaterial.getDetalleDescargaArchivos(idArchivo);

		String[] columnas = { "N&ordm;","Nombre y Apellido","Cantidad" };
		// The script is emitted for table id "TablaDescargaron", which must match the id given to
		// the table element below.
		html += jQueryUIPluginsTablas.getHTMLScriptTabla("TablaDescargaron",
				true,//FiltradoPorColumna
				true,//mostrarColumnaCheckbox
				false,//OrdenableTabla 
				columnas,//NombreColumnas 
				1, //Columna por la cual se ordena 
				"",//Accion Javascript
				false,//Mostrar la cantidad de filas
				true,//Exportar Tabla
				false,//Tabla Responsivo  
				pagina.getPathRaiz(),//Path de la raiz desde donde se solicita el js
				true,
				true,
				false,
				false,
				false,
				false,
				false,
				"",
				false,
				"",
				false,
				"");

		html+="<div id='TablaDescargas' style='display:none' ><br/>";
		html += "<h5>Detalle de los usuarios que realizon las descargas</h5>";
		html += "    <table id='TablaDescargaron'  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'> \n";
		html += "     <thead>\n";
		html += "     <tr>\n";
		
		html += "      <th><div align=\"center\">N&ordm;</div></th>\n";
		html += "      <th><div align=\"center\">Nombre y Apellido</div></th>\n";
		html += "      <th><div align=\"center\">Cantidad</div></th>\n";
		
		
		
		html += "     </tr>\n";
		html += "     </thead>\n";
		// Tabla de contenido
		html += "     <tbody>\n";
		
		Enumeration enumeration = descargados.elements();
		
		// Row numbers start at 1 and follow the order returned by getDetalleDescargaArchivos.
		int cont=1;
		while (enumeration.hasMoreElements()) {
			DescargaMaterial descargaMaterial = (DescargaMaterial) enumeration.nextElement();
			
			html += "     <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
			html += "        <td><div align=\"center\">"+cont+"</div></td>\n";
			
			html += "        <td><div align=\"center\">\n";
			// Downloads with no person attached are still listed, showing " ---- " instead of a
			// name.
			if(descargaMaterial.getPersona()!=null) {
				html +=descargaMaterial.getPersona().getNombreYApellido();
			}else{
				html +=" ---- ";
			}
			
			html += "        </div></td>\n";
			html += "        <td><div align=\"center\">\n";
			
			// getCantidad() must be non-null here, since intValue is called on it directly.
			html +=descargaMaterial.getCantidad().intValue();
			html += "        </div></td>\n";
			html += "     </tr>\n";
			cont++;
		}

		html += "     </tbody>\n";
		html += "  </table>\n";
		html += " </div>\n";
				
		return html;
	}

	// Dialog de los links (biblioteca y enlaces)

	public String agregarBiblioteca(String accion, String nombreBibioteca, String url) throws Exception {

		// Se cumplen las condiciones como para agregar un enlace a bibliografia/
		if (accion != null && accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.AGREGAR_BIBLIOTECA)) {

			// Runs only when accion equals AGREGAR_BIBLIOTECA ignoring case; the controller's
			// message is returned, and any other action yields an empty string without saving.
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			return controlMaterial.agregarBiblioteca(pagina.getIdAula(), nombreBibioteca, url);

		}

		return "";
	}

	public String agregarEnlace(String accion, String nombreEnlace, String url) throws Exception {
		// Se cumplen las condiciones para agregar un enlace
		if (accion != null && accion.equalsIgnoreCase(ACCIONES_A_REALIZAR.AGREGAR_ENLACE)) {

			// Same guard pattern as the library case, keyed on AGREGAR_ENLACE; the link is
			// attached to the page's classroom.
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			return controlMaterial.agregarEnlace(pagina.getIdAula(), nombreEnlace, url);

		}

		return "";
	}

	
	public String modificarEnlace(String idEnlace, String nombreEnlace, String url) throws Exception {

		// The id is passed as text; ControlMaterial does the conversion and lookup and supplies
		// the returned message.
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.modificarEnlace(idEnlace, nombreEnlace, url);
	}

	
	public String modificarBibliorafia(String idEnlace, String nombreEnlace, String url) throws Exception {

		// Delegates to the bibliography update, keeping the same argument order as the link
		// update.
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.modificarBibliografia(idEnlace, nombreEnlace, url);
	}

	// Eliminar un ARCHIVO
	public String eliminarArchivo(String idArchivo) throws Exception {
		
		// The file's record is read first because its folder gives the absolute disk directory the
		// controller needs to remove the physical file.
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Archivo archivo=(Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo",new Long(idArchivo));
		String pathCompleto=pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+"/"+controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
		
		
		// Whatever the controller returns is discarded, so this method always answers with an
		// empty string unless an exception is thrown.
		controlMaterial.eliminarArchivo(new Long(idArchivo),pathCompleto);
		return "";
		
	}

	
	// Eliminar varios LINKS
	public String eliminarEnlaces( String[] idListasLinks) throws Exception {
		// The entity class name tells the shared eliminarLink routine which link type the ids
		// belong to.
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.eliminarLink("persistencia.dominio.Enlace", idListasLinks);
	}

	// Eliminar varios LINKS
	public String elimnarBiblioteca( String[] idListasLinks) throws Exception {
		// Same routine as link deletion, pointed at the Biblioteca entity.
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		return controlMaterial.eliminarLink("persistencia.dominio.Biblioteca", idListasLinks);
	}

	// Eliminar varias CARPETAS
	public String eliminarCarpetas(String[] idsCarpetas) throws Exception {

		// Converts every id to Long before delegating; one non-numeric id aborts the whole call
		// before anything is deleted.
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Vector idsCarpetasEliminar = new Vector();

		for (int i = 0; i < idsCarpetas.length; i++) {
			idsCarpetasEliminar.addElement(new Long(idsCarpetas[i]));
		}

		// The absolute resource root is passed so the controller can locate the folders on disk.
		return controlMaterial.eliminarCarpetas(idsCarpetasEliminar,
				pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
	}

	/**
	 * @return the permisoEscritura
	 */
	public boolean isPermisoEscritura() {
		return permisoEscritura;
	}

	/**
	 * @param permisoEscritura the permisoEscritura to set
	 */
	public void setPermisoEscritura(boolean permisoEscritura) {
		this.permisoEscritura = permisoEscritura;
	}

	/**
	 * @param permisoLectura the permisoLectura to set
	 */
	public void setPermisoLectura(boolean permisoLectura) {
		this.permisoLectura = permisoLectura;
	}

	/**
	 * @return the permisoLectura
	 */
	public boolean isPermisoLectura() {
		return permisoLectura;
	}

	/**
	 * @param permisoEscrituraComision the permisoEscrituraComision to set
	 */
	public void setPermisoEscrituraComision(boolean permisoEscrituraComision) {
		this.permisoEscrituraComision = permisoEscrituraComision;
	}

	/**
	 * @return the permisoEscrituraComision
	 */
	public boolean isPermisoEscrituraComision() {
		return permisoEscrituraComision;
	}

	/**
	 * @param permisoLecturaComision the permisoLecturaComision to set
	 */
	public void setPermisoLecturaComision(boolean permisoLecturaComision) {
		this.permisoLecturaComision = permisoLecturaComision;
	}

	/**
	 * @return the permisoLecturaComision
	 */
	public boolean isPermisoLecturaComision() {
		return permisoLecturaComision;
	}

	public String pegarCarpetaYOArchivos(String idCarpetaDondePegaremos, String[] carpetasCopiarCortar,String[] archivosCopiarCortar ) throws Exception {

		// Starts a paste: it resets the session state of every folder whose contents change,
		// resolves the origin and destination roots and lets ControlMaterial copy or move the
		// checked items.
		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		Carpeta carpeta;
		Archivo archivo;
		//debemos de vaciar las carpetas pegadas en la session
		if(carpetasCopiarCortar!=null && carpetasCopiarCortar.length>0) {
			for (int i = 0; i < carpetasCopiarCortar.length; i++) {
				// For each pasted folder both the folder and its former parent lose their
				// "estadoCarpetaID" entry, since both listings change after a cut; a root folder
				// has no parent entry to reset.
				carpeta=(Carpeta)persistencia.getObjectoPorId("persistencia.dominio.Carpeta",new Long(carpetasCopiarCortar[i]));
				if(carpeta.getPadre()!=null) {
					pagina.getSession().setAttribute("estadoCarpetaID"+carpeta.getPadre().getId(), null);	
				}
				pagina.getSession().setAttribute("estadoCarpetaID"+carpeta.getId(), null);				
			}
		}
		//en el caso de archivos
		if(archivosCopiarCortar!=null && archivosCopiarCortar.length>0) {
			for (int i = 0; i < archivosCopiarCortar.length; i++) {
				archivo=(Archivo)persistencia.getObjectoPorId("persistencia.dominio.Archivo",new Long(archivosCopiarCortar[i]));				
				// For files only the containing folder's entry is reset, because that is the
				// listing that changes.
				pagina.getSession().setAttribute("estadoCarpetaID"+archivo.getCarpeta().getId(), null);	
				
			}
		}
		
		//debemos de vaciar el nodo donde se pegó
		pagina.getSession().setAttribute("estadoCarpetaID"+idCarpetaDondePegaremos, null);
		
		//path de donde debemos obtener la/s carpetas y/o archivo/s que se copiarán/cartara
		String pathCarpetaOrigen = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PATH_CARPETA_ORIGEN);		
		//el destino es el mismo donde se esta mirando los materiales ahora, salvo algunas excepciones que se detallan a continuación
		String pathCarpetaDestino = pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true);
		
		//cuando sean esas páginas, el path será cual indica el HOME +idPersona
		if ((pagina.getVistaContenido() instanceof ContenidoMisMateriales)) {
			Persona persona=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
			String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
			// In the personal view the destination is the user's own home, for example
			// HOME_DIR_CARPETA_PERSONAL + "/idPersona7nroDoc123" for person 7 with document 123.
			pathCarpetaDestino=Singleton.HOME_DIR_CARPETA_PERSONAL+"/"+nombreCarpetaPersonal;
		}

		// Whether to copy or move also comes from the session, not from the request, so both
		// values reflect the earlier copy or cut step.
		String accionCortarCopiar = (String) pagina.getSession().getAttribute(ATRIBUTOS_SESSION.COPIAR_o_CORTAR);
		
		
		return controlMaterial.pegarCarpetaYOArchivo(idCarpetaDondePegaremos, pathCarpetaOrigen,pathCarpetaDestino, carpetasCopiarCortar, archivosCopiarCortar, accionCortarCopiar);
	}

	
	
	public String getPathMiCarpeta() throws Exception {
		// Uses the same "idPersona<id>nroDoc<doc>" directory name as the paste, delete and tree
		// code, so all of them address the same folder on disk.
		Persona persona= (Persona)persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
		String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
		return Singleton.HOME_DIR_CARPETA_PERSONAL+"/"+nombreCarpetaPersonal;	
	}

	
	/**
	 * Comprime las carpetas y archivos seleccionados y devuelve el HTML que redirige
	 * a la descarga del zip generado, o null si no se pudo comprimir.
	 */
	public String comprimirCarpeta(String idCarpetaPrincipal,
			String[] carpetasCopiarCortar, String[] archivosCopiarCortar, String recursoComprimir) throws Exception {
		// The zip base differs per resource: MIS_MATERIALES uses the user's personal home,
		// MATERIALES_COMPARTIDOS uses the whole personal root, and classroom resources use the
		// archive root plus "idAula<id>/" plus a subfolder.
		ControlMaterial controlMaterial=new ControlMaterial(persistencia);
		String contenido="materiales";
		String pathArchivoAbsoluto="";
		
		// recursoComprimir is dereferenced here, so it must not be null.
		if(recursoComprimir.compareTo(RECURSOS.MIS_MATERIALES)==0){
			Persona persona=(Persona)persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
			String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
			contenido=Singleton.HOME_DIR_CARPETA_PERSONAL+"/"+nombreCarpetaPersonal;
			pathArchivoAbsoluto=contenido;
		}else if(recursoComprimir.compareTo(RECURSOS.MATERIALES_COMPARTIDOS)==0){
			contenido=Singleton.HOME_DIR_CARPETA_PERSONAL;
			pathArchivoAbsoluto=contenido;
		}else {
			String rutaArchivo=Singleton.HOME_DIR_ARCHIVOS;
			// Classrooms opened in history mode read from the history archive root instead of the
			// active one.
			if(pagina.isHistorial()){
				rutaArchivo=Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
			}
			// The subfolder name is "materiales" by default,
			// "materialesAdicionales/idComision<id>" for additional material and "software" for
			// software; for example, classroom 5 with software gives the archive root +
			// "idAula5/software".
			if (recursoComprimir!=null && recursoComprimir.compareTo(RECURSOS.MATERIALES_ADICIONALES)==0) {
				contenido="materialesAdicionales/"+"idComision"+pagina.getIdComision();
			}else if(recursoComprimir!=null && recursoComprimir.compareTo(RECURSOS.SOFTWARE)==0) 
				contenido="software";

			pathArchivoAbsoluto=rutaArchivo+"idAula"+pagina.getIdAula()+"/"+contenido;
		}
		
		// ControlMaterial builds the zip and returns its base name, or null when nothing could be
		// compressed.
		String pathZipeo=controlMaterial.comprimirCarpeta(idCarpetaPrincipal,carpetasCopiarCortar,archivosCopiarCortar,pathArchivoAbsoluto,contenido,pagina.getIdAula(),pagina.getIdPersona(),recursoComprimir);
		
		if(pathZipeo!=null){
			// On success the returned HTML forwards the browser to the temporary folder + name +
			// ".zip"; on failure null is returned and the caller must handle it.
			return UtilsGenerarHtml.generarHTMLForward(pagina.getPathTemporal()+pathZipeo+".zip");
		}else
			return null;
	}

	/**
	 * @param contenidoMateriales The contenidoMateriales to set.
	 */
	public void setContenidoMateriales(ContenidoMateriales contenidoMateriales) {
		this.contenidoMateriales = contenidoMateriales;
	}

	/**
	 * @return Returns the contenidoMateriales.
	 */
	public ContenidoMateriales getContenidoMateriales() {
		return contenidoMateriales;
	}

	/**
	 * @param contenidoMateriales The contenidoMateriales to set.
	 */
	public void setContenidoGrabarMateriales(ContenidoGrabarMateriales contenidoMateriales) {
		this.contenidoGrabarMateriales = contenidoMateriales;
	}

	
	/**
	 * Elimina todas las carpetas y/o archivos 
	 * @param carpetasEliminar ids de las carpetas a eliminar
	 * @param archivosEliminar ids de los archivos a eliminar
	 * @return mensaje con el resultado de la eliminacion
	 * @throws Exception
	 */
	public String eliminarArchivosYcarpetas(String[] carpetasEliminar,String[] archivosEliminar)throws Exception{
		// The success text is the default result; the folder branch replaces it with the
		// controller's message, which is then returned if no file deletion fails.
		String retorno = TEXTOS.ELIMINACION_DE_DATOS_EXITOSA;
		ControlMaterial controlMaterial=new ControlMaterial(persistencia);
		if(carpetasEliminar!=null && carpetasEliminar.length>0){
			Vector idsCarpetasEliminar=new Vector();
			// Each id is converted and also loaded to reach its parent, so a non-numeric or
			// unknown id throws before any folder is removed.
			for (int i = 0; i < carpetasEliminar.length; i++) {
				//agregar cada carpeta a eliminar al Vector. 
				idsCarpetasEliminar.addElement(new Long(carpetasEliminar[i]));
				
				Carpeta carpeta=(Carpeta)persistencia.getObjectoPorId(Carpeta.class.getName(),new Long(carpetasEliminar[i]));
				// Both the parent listing and the folder's own entry are reset in the session,
				// since both change when the folder disappears.
				if(carpeta.getPadre()!=null)
					pagina.getSession().setAttribute("estadoCarpetaID"+carpeta.getPadre().getId(),null);
				pagina.getSession().setAttribute("estadoCarpetaID"+carpetasEliminar[i],null);
			}
			// Personal folders are removed relative to the user's own home directory; course
			// folders are removed relative to the resource root.
			if(pagina.getVistaContenido() instanceof ContenidoMisMateriales){
				Persona persona= (Persona)persistencia.getObjectoPorId(Persona.class.getName(),pagina.getIdPersona());
				retorno=controlMaterial.eliminarCarpetasPersonales(idsCarpetasEliminar,pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(),persona.getId().toString(),true));
			}else{
				retorno=controlMaterial.eliminarCarpetas(idsCarpetasEliminar,pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true));
			}
		}
		if(archivosEliminar!=null && archivosEliminar.length>0){
			for (int i = 0; i < archivosEliminar.length; i++) {
				Long idArchivo=new Long(archivosEliminar[i]);
				Archivo archivo=(Archivo)persistencia.getObjectoPorId(Archivo.class.getName(),idArchivo);
				
				// The containing folder's state is reset before the delete so its listing is
				// rebuilt afterwards.
				pagina.getSession().setAttribute("estadoCarpetaID"+archivo.getCarpeta().getId(),null);
				
				String pathCompleto="";
				String eliminandoArchivo="";
				if(pagina.getVistaContenido() instanceof ContenidoMisMateriales){
					String pathCarpeta=Singleton.HOME_DIR_CARPETA_PERSONAL;
					Persona persona= (Persona)persistencia.getObjectoPorId(Persona.class.getName(),pagina.getIdPersona());
					String nombreCarpeta="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
					// The personal path is built as HOME_DIR_CARPETA_PERSONAL +
					// "/idPersona<id>nroDoc<doc>/" + the folder chain, matching the layout used by
					// the personal tree and paste code.
					pathCompleto=pathCarpeta+"/"+nombreCarpeta+"/"+controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
					// Share associations are removed before the file itself is deleted.
					controlMaterial.eliminarAsociacionesArchivoCompartido(idArchivo);
					eliminandoArchivo=controlMaterial.eliminarArchivo(idArchivo,pathCompleto);
				}else{
					pathCompleto=pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true)+"/"+controlMaterial.obtenerPathCompletoCarpeta(archivo.getCarpeta(),false);
					eliminandoArchivo=controlMaterial.eliminarArchivo(idArchivo,pathCompleto);
				}
				// A null answer from the controller stops the loop and returns an error text;
				// files deleted earlier in the same call stay deleted.
				if(eliminandoArchivo==null){
					return "Error en la Eliminación de los Datos";
				}
			}
			return retorno;
		}else
			return retorno;	
	}

	
	/**
	 * Registra el acceso al archivo y contabiliza un intento
	 * @param idArch id del archivo
	 * @return
	 */
	public String contarIntento(Long idArch) throws Exception{
		// Ini uso del control
		ControlGeneral ctrlGral = new ControlGeneral( this.persistencia, this.getConexionSQL());
		// Records the access in the general resource log, together with the requester's remote
		// host, before the attempt is counted, so both run on every call.
		ctrlGral.elementoDeRecursoRegistrarAcceso_UnicoElem( RECURSOS.MATERIALES, this.pagina.getIdPersona(), this.pagina.getRemoteHost() , idArch );
		// Fin uso del control

		ControlMaterial controlMaterial = new ControlMaterial(persistencia);
		// The counting and its returned value are left to ControlMaterial, keyed by file and
		// person.
		return controlMaterial.contarIntento(idArch, pagina.getIdPersona());
	}

	
	/**
	 * Devuelve la estructura de carpetas y materiales en forma jerrarquica similar a un arbol, para ser mostrado en una view.
	 * @param carpeta carpeta principal cuyo contenido se muestra
	 * @param nombreCarpeta nombre de la carpeta; si es la carpeta personal se muestran los materiales personales
	 * @return
	 */
	private String obtenerArbolAMostrarNuevo(Carpeta carpeta,String nombreCarpeta) throws Exception {
		String htmlCarpetaAMostrar="";
		
		htmlCarpetaAMostrar+=" <div id=\"arbolMateriales\">";//div Izquierdo
		String tipoMaterial = TEXTOS.TIPO_MATERIALES_COMUNES;

		// For the personal label, file links use personal paths and share badges, and the personal
		// folder is created when the person has none yet.
		if(nombreCarpeta.compareTo(TEXTOS.CARPETA_PERSONAL)==0){
			tipoMaterial = TEXTOS.TIPO_MATERIALES_PERSONALES;
			//Se intenta recuperar la carpeta personal y si no esta definida se crea
			Persona persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
			Carpeta carpetaPersonal=persona.getCarpetaPersonal();
			if (carpetaPersonal == null) { //Creo el objeto carpeta personal al persona.
				String pathCarpeta=Singleton.HOME_DIR_CARPETA_PERSONAL;
				String nombreCarpetaPersonal="idPersona"+pagina.getIdPersona()+"nroDoc"+persona.getNumeroDoc();
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				controlMaterial.crearCarpetaPersonal(persona.getId(),pathCarpeta,nombreCarpetaPersonal);
				// The person is re-read after creation so that getCarpetaPersonal returns the new
				// folder; the passed carpeta is replaced only in this case.
				persona = (Persona) persistencia.getObjectoPorId(Persona.class.getName(), pagina.getIdPersona());
				carpeta=persona.getCarpetaPersonal();
			}
		}
		
		// Stores the view's resource subfolder under "subCarpetaRecurso" in the session; this
		// requires contenidoMateriales to be set.
		pagina.getSession().setAttribute("subCarpetaRecurso",getContenidoMateriales().getSubcarpetaRecurso());
		
			//Atributos del html para la ubicacion de las imagenes para que se mueva (imagen de espera)
			htmlCarpetaAMostrar+="<input name=\"idImagenDeEspera\" id=\"idImagenDeEspera\" type=\"hidden\" value=\"-1\">\n";
			
			htmlCarpetaAMostrar+="<ul id=\"list2\" class=\"jqueryFileTree\">\n";//carpeta principal
			htmlCarpetaAMostrar+="<li><!--Principal-->\n"; //carpeta principal
		    //Principal -> carpeta padre de las siguientes a mostrar.
			
			String htmlPegarCarpeta = "";

			// The root checkbox carries the root folder id and calls controlCarpetaPrincipal in
			// the page when clicked.
			htmlPegarCarpeta += "<span>\n"+
									"<input name=\""+PARAMETROS_PAGINAS.CHECKBOX_COMPRIMIR_PEGAR_CARPETA_PRINCIPAL+"\""+
									" type=\"checkbox\" onclick=\"controlCarpetaPrincipal(this.form)\" "+
									" title=\"Seleccionar\" value=\""+carpeta.getId()+"\">\n"+		
								"</span><i>seleccionar todo</i>\n";
			
		htmlCarpetaAMostrar+=htmlPegarCarpeta;
		htmlCarpetaAMostrar+="</li><!--cierre Principal-->\n";
		
			// Child folders come back ordered by name; a failed query throws from here, unlike in
			// generarHTMLCarpetas.
			Vector carpetasHijas=persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta","nombre","padre.id=="+carpeta.getId());
			Iterator i=carpetasHijas.iterator();
			while(i.hasNext()){// Cada una de las carpetas
				Carpeta hijo=(Carpeta)i.next();
				
				// A personal "misImagenes" child also gets a hidden "carpetaImagenes" input
				// holding its id.
				if(nombreCarpeta.compareTo(TEXTOS.CARPETA_PERSONAL)==0 && hijo.getNombre().compareTo("misImagenes")==0){
					htmlCarpetaAMostrar+= "<input name=\"carpetaImagenes\" id=\"carpetaImagenes\" type=\"hidden\" value=\""+hijo.getId()+"\">\n";
				}
				
				String htmlSubCarpeta="";
				//Atributo que representa la imagen que esta asignada a cada una de las carpetas (lo subCarpetas)
				htmlSubCarpeta+="<input name=\"imagenCarpeta"+hijo.getId()+"\" id=\"imagenCarpeta"+hijo.getId()+"\" type=\"hidden\" value=\"0\">\n";
				// For child 12 under root 3 the URL is
				// query_materiales.jsp?idCarpetaReq=12&recoRecu=3-12&tipoMateriales=<type>;
				// recoRecu is the id chain from the root down to the opened folder.
				String jspResultadoAJAX=pagina.getPathPaginas()+"query_materiales.jsp"+"?idCarpetaReq="+hijo.getId()+"&recoRecu="+carpeta.getId()+"-"+hijo.getId()+"&tipoMateriales="+tipoMaterial;
				String onclick="abrirCerrarCarpeta('"+hijo.getId()+"','"+jspResultadoAJAX+"');";				
				String eventoAJAXconjQuery=" onClick=\""+onclick+"\" ";
				
				htmlSubCarpeta+="<li ><!--carpeta "+hijo.getId()+"-->\n";//comienzo carpeta
					// The checkbox id repeats that chain ("3-12"), and its value is the folder id
					// that copy, cut and delete read from the request.
					String htmlCopiarCortarCarpeta=" <span>\n"+	" <input name=\""+PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA+"\" type=\"checkbox\""+
					" id=\""+carpeta.getId()+"-"+hijo.getId()+"\" "+
					" title=\"Copiar o cortar\""+
					" onclick=\"controlandoCortandoCopiandoRecursividad(this,this.form);destildarArchivoSiCarpeta(this,this.form)\""+
					" value=\""+hijo.getId()+"\">\n"+
					" </span>\n ";
					
				htmlSubCarpeta+=htmlCopiarCortarCarpeta;
				// The personal "misImagenes" folder gets a lock popover and shows its stored name;
				// every other folder shows its real display name and gets a single-click hint on
				// double click.
				if(nombreCarpeta.compareTo(TEXTOS.CARPETA_PERSONAL)==0 && hijo.getNombre().compareTo("misImagenes")==0){
					htmlSubCarpeta+="<span id=\"img-"+hijo.getId()+"\" >"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CARPETA,1,"","","")+"</span>\n";
					
					htmlSubCarpeta+=UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion(ICONO_FA.ESPACIO+ICONO_FA.CANDADO_CERRADO,"","","Todo lo que se encuentre en esta carpeta se encuentra bloqueado (no se puede mover, modificar ni eliminar) ya que puede haber sido utilizado en el editor.");
					
					htmlSubCarpeta+="<a "+eventoAJAXconjQuery+"><b>"+escaparHtml(hijo.getNombre())+"</b></a>\n";
					
				}else{
					htmlSubCarpeta+="<a "+eventoAJAXconjQuery+" ondblclick=\"alert('Para abrir/cerrar la carpeta hacer solo un click')\"  >"+
					"<span id=\"img-"+hijo.getId()+"\" alt=\""+escaparHtml(hijo.getNombre())+"\" >"+
					TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CARPETA,1,"","","color:black")+
					"</span><b>"+escaparHtml(hijo.getNombreReal())+"</b></a>\n";
				}
				
					// Empty span "agregando-<id>" that marks where the folder's contents are
					// placed when it is opened.
					htmlSubCarpeta+="<ul><span id=\"agregando-"+hijo.getId()+"\"></span></ul>\n";//mostrar el query 
					
				htmlSubCarpeta+="</li><!--cierre carpeta "+hijo.getId()+"-->\n"; //cierre carpeta			
				htmlCarpetaAMostrar+=htmlSubCarpeta;
			}//fin cada una de las carpetas
			
			//si hay algun archivo en la carpeta principal
			htmlCarpetaAMostrar += generarHTMLArchivosDeLaCarpeta(carpeta.getId().toString(), carpeta.getId(), tipoMaterial);
			
		htmlCarpetaAMostrar+="</ul>\n";//fin carpeta principal
		
		// An empty id targets the root list "list2" declared above.
		htmlCarpetaAMostrar+= generarCodigoJavaScript("");

		htmlCarpetaAMostrar+="</div>\n";//Fin div Izquierdo
		
		return htmlCarpetaAMostrar;
	}

    /** genera el contenido html de un folder/carpeta, con todas las acciones para acceder a los archivos que se
        * encuentran dentro de el y a los folders este. */
    public String generandoHTMLCarpetaRequerida(Long idCarpeta, String reconocimientoRecursivo, String tipoMaterial) throws Exception {
        // Renders one opened folder: its child folders, then its files, or a "Carpeta Vacía"
        // notice when it has neither. The list id "list2<id>" matches the selector of the script
        // appended at the end.
        String htmlCarpetaAMostrar = "";
        htmlCarpetaAMostrar += "<ul id=\"list2" + idCarpeta + "\">\n";
        String detallarSiEsVacia;

        String htmlSubCarpeta = "";
        String htmlCopiarCortarCarpeta;
        String eventoAJAXconjQuery;
        String jspResultadoAJAX;

        //datos resultado de la query
        Vector carpetasHijas = persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Carpeta", "nombre", "padre.id==" + idCarpeta);

        //bucle sobre las carpetas del padre
        String htmlDeLasCarpetas = "";
        for (Iterator i = carpetasHijas.iterator(); i.hasNext(); ) {
            final Carpeta hijo = (Carpeta) i.next();
            htmlSubCarpeta = "";
            htmlSubCarpeta += "<input name=\"imagenCarpeta" + hijo.getId() + "\" id=\"imagenCarpeta" + hijo.getId() + "\" type=\"hidden\" value=\"0\">\n";
            // The chain grows by one id per level: opening folder 20 inside chain "3-12" produces
            // recoRecu "3-12-20" for its URL and its checkbox id.
            jspResultadoAJAX = pagina.getPathPaginas() + "query_materiales.jsp?idCarpetaReq=" + hijo.getId() +
                    "&recoRecu=" + reconocimientoRecursivo + "-" + hijo.getId()
                    + "&tipoMateriales=" + tipoMaterial;
            final String onclick = "abrirCerrarCarpeta('" + hijo.getId() + "','" + jspResultadoAJAX + "');";
            eventoAJAXconjQuery = " onClick=\"" + onclick + "\" ";
            htmlSubCarpeta += "<li><!--carpeta " + hijo.getId() + "-->\n";
            htmlCopiarCortarCarpeta = " <span>\n" +
                    " <input name=\"" + PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_CARPETA + "\" type=\"checkbox\"" +
                    " id=\"" + reconocimientoRecursivo + "-" + hijo.getId() + "\" " +
                    " title=\"Copiar o cortar\"" +
                    " onclick=\"controlandoCortandoCopiandoRecursividad(this,this.form);destildarArchivoSiCarpeta(this,this.form)\"" +                   
                    " value=\"" + hijo.getId() + "\">\n" +
                    " </span> \n";

            htmlSubCarpeta += htmlCopiarCortarCarpeta;
            // Unlike the first level, no folder gets the "misImagenes" lock treatment here; every
            // child shows its real name.
            htmlSubCarpeta += "<a " + eventoAJAXconjQuery + " ondblclick=\"alert('Para abrir/cerrar la carpeta hacer solo un click')\"  >" +
                    "<span id=\"img-" + hijo.getId() + "\"" + " alt=\"" + escaparHTML(hijo.getNombre()) + "\" >"
                    +
                    TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CARPETA, 1, "", "", "color:black")
                    +
                    "</span>" +
                    "<b>" + escaparHTML(hijo.getNombreReal()) + "</b></a>\n";
            htmlSubCarpeta += "<ul><span id=\"agregando-" + hijo.getId() + "\"></span></ul>\n";
            htmlSubCarpeta += "</li><!--cierre carpeta " + hijo.getId() + "-->\n";
            htmlDeLasCarpetas += htmlSubCarpeta;
        }

        // Files are given the incoming chain, so a file 45 in this folder gets checkbox id
        // "<chain>-45".
        String htmlDeLosArchivos = generarHTMLArchivosDeLaCarpeta(reconocimientoRecursivo, idCarpeta, tipoMaterial);
        htmlCarpetaAMostrar += htmlDeLasCarpetas;
        htmlCarpetaAMostrar += htmlDeLosArchivos;

        // The notice appears only when both the folder HTML and the file HTML are empty strings.
        if (htmlDeLasCarpetas.compareTo("") == 0 && htmlDeLosArchivos.compareTo("") == 0) {
            //No existe ni archivos ni subcarpetas
            htmlCarpetaAMostrar += "<p><strong>Carpeta Vac&iacute;a</strong></p>";
        }
        htmlCarpetaAMostrar += "</ul>\n";
        htmlCarpetaAMostrar += generarCodigoJavaScript(idCarpeta.toString());

        return htmlCarpetaAMostrar;
    }

    
    
    /**
     * Builds one list item per file of the folder: a copy, cut or compress checkbox, a download
     * link, description, date, size, download count, info modal, share badges in personal mode,
     * hidden name and description inputs, a never-opened warning and an antivirus icon.
     */
    private String generarHTMLArchivosDeLaCarpeta(String reconocimientoRecursivo, Long idCarpeta,
                                                  String tipoMaterial) throws Exception {
        String html = "";
        // The stored size is divided by 1000 to show Mb, and shown as-is in Kb when the result is
        // below 1: 2500 shows 2.5 Mb, 800 shows 800 Kb.
        final double deKBaMB = 1000;
        ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);
        ControlMaterial controlMaterial = new ControlMaterial(persistencia); //para saber si el usuario activo ya ha abierto un archivo
        Vector<Archivo> vArchivos = new Vector<Archivo>();
        Vector archivosDeCarpeta = persistencia.getObjectosPorClaseYFiltro(
                "persistencia.dominio.Archivo", "nombre", "carpeta.id==" + idCarpeta);
        // The query already orders by "nombre", and the vector is then re-sorted with
        // Utils.ordenarAlfabeticamenteVectorDeArchivos before rendering.
        archivosDeCarpeta = Utils.ordenarAlfabeticamenteVectorDeArchivos(archivosDeCarpeta);
        String descripcion = "";
        String descripcionCompleto = "";
        
        String cantidadDescarga = "";
        String htmlArchivoAMostrar = "";
        Set aulasAsociadas = null;
        int cont = 1;
        String tabular = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        for (Iterator i = archivosDeCarpeta.iterator(); i.hasNext(); ) {
            final Archivo archivo = (Archivo) i.next();
            if (archivo.getDescripcion() != null &&
                    archivo.getDescripcion().compareTo("") != 0) {
                // The visible description is cut to 45 characters after a bullet, while the full
                // escaped text goes into the title attribute.
                descripcion = "&#8226; " + escaparHTML(ManejoString.reduceNombre(archivo.getDescripcion(), 45));
                descripcionCompleto = escaparHTML(archivo.getDescripcion());
            } else {
                descripcion = "";
                descripcionCompleto = "";
            }
            
            // A null download count is shown as "0".
            if(archivo.getCantidadDownloads() != null){
                cantidadDescarga = archivo.getCantidadDownloads().toString();
            }
            else{
                cantidadDescarga = "0";
            }

            String htmlIconoDescargas = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion
            		(ICONO_FA.ESPACIO+ICONO_FA.DESCARGA_ARCHIVO, "", "", "Cantidad de descargas");
            
            htmlArchivoAMostrar = "<li ><!-- Archivo " + archivo.getId() + " -->\n";
            //checkbox nombre,id id-(id del archivo)
            htmlArchivoAMostrar += " <span>\n" +
                    "<input name=\"" + PARAMETROS_PAGINAS.CHECKBOX_COPIAR_CORTAR_ARCHIVOS + "\""    +             
                    " type=\"checkbox\""+ 
                    " onclick =\"destildarArchivoSiCarpeta(this,this.form)\""+                    
                    " id=\"" + reconocimientoRecursivo + "-" + archivo.getId() + "\" " +
                    " title=\"Copiar, cortar o comprimir\" value=\"" + archivo.getId() + "\">\n" +
                    " </span> \n";

            String pathRelativoArchivo = "";
            // Personal files build their path from the viewer's own personal home and keep the
            // file's classroom shares for the badges further down.
            if(tipoMaterial != null && tipoMaterial.compareTo(TEXTOS.TIPO_MATERIALES_PERSONALES) == 0){
                pathRelativoArchivo = obtenerPathRelativoArchivoPersonal(archivo, pagina.getIdPersona());
                aulasAsociadas = archivo.getAulasAsociadasAlMaterial();
            }else{
                pathRelativoArchivo = obtenerPathRelativoArchivo(archivo);
            }

            // AJAX URL used by the link's onclick to report the opened file and its folder to
            // ajax_metodo_generico.jsp.
            String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas() + "ajax_metodo_generico.jsp?idArchivoRecienAbierto=" + archivo.getId() + "&idCapetaDelArchivo=" + archivo.getCarpeta().getId();

            // The download goes through the download-attempts page, receiving the file id and, in
            // Accion2, the relative path worked out above.
            final String enlaceIntentoDescarga = contenidoMaterialesIntentosDescargas.getPathNombrePagina() + "&" +
                    "idArchivo" + "=" + archivo.getId() + "&" +
                    "Accion2" + "=" + pathRelativoArchivo;

            //asignando el tamanio del archivo
            String medida = "Mb";
            Double size = new Double(archivo.getTamanio().doubleValue() / deKBaMB);
            if (size < 1) {
                size = new Double(archivo.getTamanio().doubleValue());
                medida = "Kb";
            }

            //nombre del archivo + link a la descarga
            htmlArchivoAMostrar += "<a  target=\"_blank\" href=\"" + enlaceIntentoDescarga + "\" " +
                    " onclick=\"$('#imagen_nunca_abierto_"+ archivo.getId()+ "').hide();" +
                    "$('#" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "').load('" + pagina_jsp_archivo_visto_ajax + "');\"" +
                    " class=\"nombreArchivo\" title=\"" + escaparHTML(archivo.getNombre()) + "\">" +
                    getHTMLIconoSegunExtension(archivo.getNombre()) +
                    escaparHTML(ManejoString.reduceNombreArchivo(archivo.getNombre(), 32)) + "</a>\n" +
                    "<span title=\"" + descripcionCompleto + "\"><i>" + descripcion + "</i></span>\n" +
                    "<br>" + tabular
                    + Utils.getStrSqlDate(archivo.getFechaUp()) +
                    " &#8226; <span title=\"Tama&ntilde;o\">" + ManejoString.cortarDouble(size) + " <strong>" + medida + "</strong></span>"+
                    " &#8226; <span title=\"Cantidad de descargas\">"+cantidadDescarga+"</span>\n"+
                    "<span>"+htmlIconoDescargas+" </span>\n" + "&#8226; ";

            final String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=MaterialesInfo&" +
                    "idArchivo" + "=" + archivo.getId();
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInfoModal
                    ("cargarContenidoYAbrirModal('info_material','" + pathPagina + "','Datos_Material');", "");

            if(tipoMaterial != null && tipoMaterial.compareTo(TEXTOS.TIPO_MATERIALES_PERSONALES) == 0) {
                // aulasAsociadas is set only in the personal branch above, and is read only in
                // this same personal branch.
                if (aulasAsociadas.size() > 0) {
                    // The label is pluralized from the count: 1 gives "Compartido en 1 aula", 3
                    // gives "Compartido en 3 aulas".
                    htmlArchivoAMostrar = htmlArchivoAMostrar + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble
                            ("aulascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.AULA, "#5bc0de", "Compartido en " + aulasAsociadas.size() + " aula" + (aulasAsociadas.size() > 1 ? "s" : ""), getHTMLAulasCompartidas(aulasAsociadas));
                }
                if (archivo.getPersonasCompartidas().size() > 0) {
                    htmlArchivoAMostrar = htmlArchivoAMostrar + UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble
                            ("personascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.USUARIO, "#5bc0de", "Compartido con " + archivo.getPersonasCompartidas().size() + " persona" + (archivo.getPersonasCompartidas().size() > 1 ? "s" : ""), getHTMLPersonasCompartidas(archivo.getPersonasCompartidas()));
                }
            }

            // Hidden inputs keyed "<id>Nombre" and "<id>Descripcion" keep the full values for page
            // scripts; a null description becomes an empty value.
            htmlArchivoAMostrar += "<input name=\"" + PARAMETROS_PAGINAS.OCULTO_DATOS_NOMBRE_ARCHIVO + "\"" +
                    " type=\"hidden\" id=\"" + archivo.getId() + "Nombre\" value=\"" + escaparHTML(archivo.getNombre()) + "\">\n";

            htmlArchivoAMostrar += "<input name=\"" + PARAMETROS_PAGINAS.OCULTO_DATOS_DESCRIPCION_ARCHIVO + "\"" +
                    " type=\"hidden\" id=\"" + archivo.getId() + "Descripcion\" value=\"" + escaparHTML(archivo.getDescripcion()) + "\">\n";
            
            //creando variable oculta: para ajax
            htmlArchivoAMostrar += "<input name=\"" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\"" +
                    " type=\"hidden\" id=\"" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\"" +
                    " value=\"1\">\n";

            //verifica si el archivo ya fue abierto y para ponerle aun icono de info como dato extra
            if (controlMaterial.nuncaHaAbiertoEsteArchivo(archivo.getId(), pagina.getIdPersona())) {
            	// The never-opened warning is suppressed when the viewer is the file's author,
            	// comparing ids as text; files without an author still get it.
            	if(archivo.getAutor() == null || ( archivo.getAutor() != null && archivo.getAutor().getId().toString().compareTo(pagina.getIdPersona().toString()) != 0)){
            		htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionAlerta("", "Nunca has abierto este archivo");
            	}
            }
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivo);
            htmlArchivoAMostrar += "\n</li><!-- Cierre Archivo " + archivo.getId() + " -->\n";
            html += htmlArchivoAMostrar;
            ++cont;
        }

        return html;
    }

    //icono del archivo segun su extension
    private String getHTMLIconoSegunExtension(String nombreArchivo){    	
    	String pathIconoArchivo = ICONO_FA.NUEVO_ARCHIVO;
    	
    	if(   nombreArchivo.toLowerCase().endsWith("doc")
    	   || nombreArchivo.toLowerCase().endsWith("rtf") 
    	   || nombreArchivo.toLowerCase().endsWith("docx")
    	   || nombreArchivo.toLowerCase().endsWith("doc") ){   		
    		// "informe.DOCX" lowercases to "informe.docx" and takes the Word icon.
    		pathIconoArchivo = ICONO_FA.ARCHIVO_WORD;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("xls")
    	   || nombreArchivo.toLowerCase().endsWith("xlsx") 
    	   || nombreArchivo.toLowerCase().endsWith("csv")
    	   || nombreArchivo.toLowerCase().endsWith("xml") 
    	   || nombreArchivo.toLowerCase().endsWith("xlt") 
    	   || nombreArchivo.toLowerCase().endsWith("xltx")) {
    		// "datos.xml" also ends with a listed ending, so XML files get the spreadsheet icon.
    		pathIconoArchivo = ICONO_FA.ARCHIVO_EXCEL;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("ppt")
    	   || nombreArchivo.toLowerCase().endsWith("pptx") 
    	   || nombreArchivo.toLowerCase().endsWith("pps")
    	   || nombreArchivo.toLowerCase().endsWith("ppsx") ) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_POWERPOINT;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("zip")
    	   || nombreArchivo.toLowerCase().endsWith("rar") 
    	   || nombreArchivo.toLowerCase().endsWith("tar")
    	   || nombreArchivo.toLowerCase().endsWith("tar.gz") 
    	   || nombreArchivo.toLowerCase().endsWith("jar") ){
    		// "copia.tar.gz" matches through the "tar.gz" ending and gets the archive icon.
    		pathIconoArchivo = ICONO_FA.ARCHIVO_ZIP;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("pdf") ){
    		pathIconoArchivo = ICONO_FA.ARCHIVO_PDF;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("html")
    	   || nombreArchivo.toLowerCase().endsWith("htm") 
    	   || nombreArchivo.toLowerCase().endsWith("mht")
    	   || nombreArchivo.toLowerCase().endsWith("mhtml")) {
    		// Saved web pages such as "pagina.mht" share the link icon used for the links table.
    		pathIconoArchivo = ICONO_FA.ARCHIVO_LINK;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("avi")
    	   || nombreArchivo.toLowerCase().endsWith("flv") 
    	   || nombreArchivo.toLowerCase().endsWith("mpg")
    	   || nombreArchivo.toLowerCase().endsWith("mpeg") 
    	   || nombreArchivo.toLowerCase().endsWith("mp4")
    	   || nombreArchivo.toLowerCase().endsWith("swf")
    	   || nombreArchivo.toLowerCase().endsWith("mov")
    	   || nombreArchivo.toLowerCase().endsWith("wmv")    	   
    	   ) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_VIDEO;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("jpg")
    	   || nombreArchivo.toLowerCase().endsWith("bmp") 
    	   || nombreArchivo.toLowerCase().endsWith("jpeg")
    	   || nombreArchivo.toLowerCase().endsWith("gif") 
    	   || nombreArchivo.toLowerCase().endsWith("png") ){
    		pathIconoArchivo = ICONO_FA.ARCHIVO_IMAGEN;
    	}
    	
    	if(   nombreArchivo.toLowerCase().endsWith("mp3")
    	   || nombreArchivo.toLowerCase().endsWith("wma") 
    	   || nombreArchivo.toLowerCase().endsWith("wav")    	 
    	   || nombreArchivo.toLowerCase().endsWith("ogg") ) {
    		pathIconoArchivo = ICONO_FA.ARCHIVO_MUSICA;
    	}
   	
    	return TagsHTML.icon(ICONO_FA.ESPACIO+pathIconoArchivo, 1, "", "", "color:black");
    }

	/**
	 * Emits the script and CSS for one tree list: an empty id targets "#list2" (the root list),
	 * while a folder id such as 12 targets "#list2" + "12". Each opened folder therefore gets its
	 * own menuTree binding and its own style block.
	 */
	private String generarCodigoJavaScript(String idCarpeta) {
		String js="";
		
		js+="<script type=\"text/javascript\" charset=\"utf-8\">\n";
		// jQuery runs .ready handlers when the document is ready, whatever object is wrapped.
		js+=" 	$(document.editar).ready(function() {";
		js+=" 		$('#list2"+idCarpeta+"').menuTree({";
		js+="			animation: true,";
		js+="			handler: 'slideToggle',";
		js+="			anchor: 'a[href=\"vistamateriales.html\"]',";
		js+="			trace: true";
		js+="		});";
		js+="	});";
		js+="</script>\n";
		
		String css="";
		css+="<style type=\"text/css\">";
		// The scoped CSS removes list bullets and hides items carrying the collapsed class within
		// that one list.
		css+="#list2"+idCarpeta+" li {	list-style:none;}";
		css+="#list2"+idCarpeta+" .menuTree {";
		css+="text-decoration: none;";
		css+="}";
    	css+="#list2"+idCarpeta+" .collapsed {";
		css+="display: none;";
		css+="}";
		css+="</style>";

		js+=css;
		
		return js;
	}

	/**
	 * Each element must be an ArchivoCompartidoAula; the result is one " - <classroom name>" line
	 * per share, and a null or empty set gives an empty string.
	 */
	private String getHTMLAulasCompartidas(Set aulasCompartidas) {
		String html="";
		
		if ( aulasCompartidas != null && !aulasCompartidas.isEmpty() ){
			Iterator iterator  = aulasCompartidas.iterator();
			ArchivoCompartidoAula archivoCompartidoAula=null;
			while( iterator.hasNext() ){
				archivoCompartidoAula = (ArchivoCompartidoAula) iterator.next();
				html+=" - "+archivoCompartidoAula.getAula().getNombre()+"<br/>\n";
			}
		}
		
		return html;
	}

	/**
	 * Each element must be a PersonaArchivoCompartida; the lines read " - Nombre, Apellido".
	 */
	private String getHTMLPersonasCompartidas(Set personasCompartidas) {
		String html="";
		if ( personasCompartidas != null && !personasCompartidas.isEmpty() ){
			Iterator iterator  = personasCompartidas.iterator();
			PersonaArchivoCompartida personaArchivoCompartida = null;
			while( iterator.hasNext() ){
				personaArchivoCompartida = (PersonaArchivoCompartida) iterator.next();
				html+=" - "+personaArchivoCompartida.getPersona().getNombre()+", "+
							personaArchivoCompartida.getPersona().getApellido()+"<br/>\n";
			}
		}
		return html;
	}

	/**
	 * Renders table rows of files shared with the viewer. Only one source is read per call: the
	 * classroom shares when that vector is non-empty, otherwise the person shares, so callers pass
	 * one and null for the other. Each row identifies both the file and its owner's folder.
	 */
	private String getHTMLArchivoCompartido(Vector materialAsociadoAlAula, Vector archivosCompartidos) throws Exception {
		String html = "";
		double deKBaMB = 1000;
		ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);

		String descripcionCompleto="";
		String cantidadDescarga="";
		String htmlArchivoAMostrar="";
		Archivo archivo = null;
		Persona personaDueniaDelArchivo = null;
		Iterator iterator  = null;
		String tipoCompartido= "aulas"; //por defecto buscara aulas si no encontro nada
		
		if ( materialAsociadoAlAula != null && !materialAsociadoAlAula.isEmpty() ){
			iterator  = materialAsociadoAlAula.iterator();
		}else if ( archivosCompartidos != null && !archivosCompartidos.isEmpty() ){
			iterator   = archivosCompartidos.iterator();
			tipoCompartido="usuarios";
		}
		
		ArchivoCompartidoAula archivoCompartidoAula=null;
		PersonaArchivoCompartida personaArchivoCompartida=null;
		String nombreCarpetaPersonal=null;//no es en si una carpeta, sino un nombre para identifucar el propietario del archivo y a su vez mostrarlo en el titulo
		
		if ( iterator != null )
		{
				while ( iterator.hasNext() ) {
					// The source test is repeated for every element so each is cast to the type of
					// the vector chosen above.
					if ( materialAsociadoAlAula != null && !materialAsociadoAlAula.isEmpty() ) {
						archivoCompartidoAula = (ArchivoCompartidoAula) iterator.next();
						archivo = archivoCompartidoAula.getArchivo();
						personaDueniaDelArchivo = archivoCompartidoAula.getPersona();
					}else if ( archivosCompartidos != null && !archivosCompartidos.isEmpty() ) {
						personaArchivoCompartida = (PersonaArchivoCompartida) iterator.next();
						archivo = personaArchivoCompartida.getArchivo();
						personaDueniaDelArchivo = personaArchivoCompartida.getPersonaDueniaDelArchivo();
					}
					
					htmlArchivoAMostrar = "";
					htmlArchivoAMostrar += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
					htmlArchivoAMostrar += "\n<!-- Archivo " + escaparHtml(archivo.getNombre()) + " (" + archivo.getId() + ") -->\n";

					//campo donde se generara el id del archivo y un resumen de quien ha compartido el archivo
					nombreCarpetaPersonal = "idPersona" + personaDueniaDelArchivo.getId() +
												"nroDoc" + personaDueniaDelArchivo.getNumeroDoc();
					
					// The id cell reads "<fileId>@idPersona<owner>nroDoc<doc>", for example
					// "15@idPersona7nroDoc123"; this is the value sent when rows are selected for
					// download.
					htmlArchivoAMostrar += "<td>" + archivo.getId() + "@"+nombreCarpetaPersonal+"</td>\n";

					
					
					htmlArchivoAMostrar += "<td>\n";
					if (archivo.getDescripcion() != null && archivo.getDescripcion().compareTo("") != 0) {
						descripcionCompleto = escaparHtml(archivo.getDescripcion());
					} else {
						descripcionCompleto = "";
					}

					String pathRelativoArchivo = "";
					// The path is built from the owner's personal home, not the viewer's, because
					// shared files stay in the owner's folder.
					pathRelativoArchivo = obtenerPathRelativoArchivoPersonal(archivo, personaDueniaDelArchivo.getId() );
					String pagina_jsp_archivo_visto_ajax = pagina.getPathPaginas()
							+ "ajax_metodo_generico.jsp?" + "idArchivoRecienAbierto"
							+ "=" + archivo.getId() + "&"
							+ "idCapetaDelArchivo" + "="
							+ archivo.getCarpeta().getId();

					String enlaceIntentoDescarga = contenidoMaterialesIntentosDescargas.getPathNombrePagina()
							+ "&" + "idArchivo" + "="
							+ archivo.getId() + "&"
							+ "Accion2" + "="
							+ pathRelativoArchivo;

					htmlArchivoAMostrar += "<a  target=\"_blank\" href=\"" + enlaceIntentoDescarga + "\" " +
																		" onclick=\"$('#imagen_nunca_abierto_" + archivo.getId() + "').hide();" + 
											"$('#" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "').load('" + pagina_jsp_archivo_visto_ajax + "');\"" + 
					// el onlick es para marcar como que ya fue abierto esa imagen en otra parte del sitio otras veces
											" class=\"nombreArchivo\" title=\"" + escaparHtml(archivo.getNombre()) + "\">"
							+ getHTMLIconoSegunExtension(archivo.getNombre())
							+ escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(), 32)) + "</a>\n";

					if (descripcionCompleto.compareTo("") != 0) {
						htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("",
								descripcionCompleto);
					}

					ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());
					// Queried once per row: the viewer's last access to materials in this
					// classroom.
					Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecurso(pagina.getIdAula(),
							pagina.getIdPersona(), RECURSOS.MATERIALES);

					// When there is no recorded access the current date from Utils.hoySqlDate() is
					// used for the comparison.
					if (fechaUltimoAcceso == null) {
						fechaUltimoAcceso = Utils.hoySqlDate();
					}

					// A file uploaded after that access gets the first-time warning; with no
					// recorded access, only files dated after the substituted date get it.
					if (fechaUltimoAcceso.before(archivo.getFechaUp())) {
						htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionAlerta("",
								"Es la primera vez que tenes acceso a este archivo");						
					}

					htmlArchivoAMostrar += "<input name=\""
							+ PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\""
							+ // para comparar cuando se accedio en otro lugar tambien
							" type=\"hidden\" id=\"" + PARAMETROS_PAGINAS.OCULTO_PATH_IMAGEN_ACCEDIDO_RECIENTEMENTE + "\""
							+ " value=\"1\">\n";
					htmlArchivoAMostrar += "</td>\n";

					// AUTOR
					htmlArchivoAMostrar += "<td width=\"260\">\n";
					htmlArchivoAMostrar += "<span title=\"" +  personaDueniaDelArchivo.getNombreYApellido() + "\">"
							+ ManejoString.reduceNombreArchivo( personaDueniaDelArchivo.getNombreYApellido(), 32)
							+ "</span>\n";
					htmlArchivoAMostrar += "</td>\n";

					// fechaup
					htmlArchivoAMostrar += "<td width=\"60\">\n";
					htmlArchivoAMostrar += Utils.getStrSqlDate(archivo.getFechaUp()) + "\n";
					htmlArchivoAMostrar += "</td>\n";

					// TAMANIO
					String medida = "Mb";
					Double size = new Double(archivo.getTamanio().doubleValue() / deKBaMB);
					if (size < 1) {
						size = new Double(archivo.getTamanio().doubleValue());
						medida = "Kb";
					}

					// TAMANIO
					htmlArchivoAMostrar += "<td width=\"50\">\n";
					htmlArchivoAMostrar += "<span title=\"Tama&ntilde;o\">" + ManejoString.cortarDouble(size)
							+ "<strong>" + medida + "</strong></span>\n";
					htmlArchivoAMostrar += "</td>\n";

					// descargas
					htmlArchivoAMostrar += "<td width=\"60\">\n";
					// The download count is computed, but the cell is closed empty, so this table
					// does not show it.
					if (archivo.getCantidadDownloads() != null) {
						cantidadDescarga = archivo.getCantidadDownloads().toString();
					} else {
						cantidadDescarga = "0";
					}

					// DESCARGAS
					// no se muestra la cantidad de descargas
					htmlArchivoAMostrar += "</td>\n";

					// IMAGEN DE INFO DE MODAL
					htmlArchivoAMostrar += "<td width=\"100\">\n";

					String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?"
							+ "actualizarModalDe=MaterialesInfo" + "&"
							+ "idArchivo" + "=" + archivo.getId();

					htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInfoModal(
							"cargarContenidoYAbrirModal(" + "'info_material'," + "'" + pathPagina + "','Datos_Material'" + ");",
							"");

					// ANALISIS VIRUS
					htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivo);

					ControlMaterial controlMateriales = new ControlMaterial(persistencia);
					
					// Same rule as the folder listing: the warning shows only if the viewer never
					// opened the file and is not its author; it is wrapped in a span named
					// imagen_nunca_abierto_<id> so the download link's onclick can hide it.
					if ( 	controlMateriales.nuncaHaAbiertoEsteArchivo( archivo.getId(), pagina.getIdPersona() )
							&&
							(
							  archivo.getAutor() == null  || 
							  archivo.getAutor().getId().toString().compareTo( pagina.getIdPersona().toString() ) != 0
							)){
							//solo si nunca lo abrio y no es el autor del archivo

						String htmlIconoArchivoNuncaVisto = "";
						htmlIconoArchivoNuncaVisto += "<span id=\"imagen_nunca_abierto_" + archivo.getId() + "\">";
	
						htmlIconoArchivoNuncaVisto +=
									TagsHTML.icon( ICONO_FA.ESPACIO + ICONO_FA.ALERTA,
												 1, "",
												 "Nunca has abierto este archivo", 
												 "color:blueviolet");
						htmlIconoArchivoNuncaVisto+= "</span>";
						htmlArchivoAMostrar+= htmlIconoArchivoNuncaVisto;
					
					} //fin de si no es el propietario del archivo

					htmlArchivoAMostrar += "</td>\n";

					htmlArchivoAMostrar += "\n<!-- CIERRE Archivo " + escaparHtml(archivo.getNombre()) + " ("
							+ archivo.getId() + ") -->\n";
					htmlArchivoAMostrar += "</tr>\n";

					html += htmlArchivoAMostrar;
				}
				// Returns after the loop, which is the same result as the final return.
				return html;
			}
		return html;
	}

    /**
     * Renders table rows of files the owner is sharing, one row per file with name, date, size,
     * download count, info and a share badge. The flag picks between the classroom badge and the
     * person badge for all rows in the call.
     */
    private String getHTMLMisArchivosCompartidos(Vector archivos, Persona persona, boolean archivosCompartidosConAulas) throws Exception {
        String html = "";

        double deKBaMB=1000;

        //PAGINA DE DESCARGA
        ContenidoMaterialesIntentosDescargas contenidoMaterialesIntentosDescargas = new ContenidoMaterialesIntentosDescargas(pagina);

        String descripcionCompleto="";
        String cantidadDescarga="";

        String htmlArchivoAMostrar = "";

        Archivo archivo = null;

        String nombreCarpetaPersonal = null;
        if (archivos == null) // ControlMaterial devuelve null cuando no hay ninguno
            return html;
        Iterator iterator = archivos.iterator();
        while (iterator.hasNext()) {
            archivo = (Archivo) iterator.next();
            htmlArchivoAMostrar = "";
            htmlArchivoAMostrar += "<tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "' >\n";
            htmlArchivoAMostrar += "\n<!-- Archivo " + escaparHtml(archivo.getNombre()) + " (" + archivo.getId() + ") -->\n";

            // seteo un nombre unico de la carpeta personal.
            nombreCarpetaPersonal = "idPersona" + persona.getId() + "nroDoc" + persona.getNumeroDoc();
            //Nombre de la carpeta.
            htmlArchivoAMostrar += "<td>" + archivo.getId() + "@" + nombreCarpetaPersonal + "</td>\n";
            //Nombre del archivo
            htmlArchivoAMostrar += "<td>\n";

            if (archivo.getDescripcion() == null || archivo.getDescripcion().compareTo("") == 0) {
                descripcionCompleto = "";
            } else {
                descripcionCompleto = escaparHtml(archivo.getDescripcion());
            }

            String pathRelativoArchivo = "";
            pathRelativoArchivo = obtenerPathRelativoArchivoPersonal(archivo, persona.getId());
            String enlaceIntentoDescarga = contenidoMaterialesIntentosDescargas.getPathNombrePagina() +
                    "&" + "idArchivo" + "=" + archivo.getId() +
                    "&" + "Accion2" + "=" + pathRelativoArchivo;
            htmlArchivoAMostrar += "<a  target=\"_blank\" href=\"" + enlaceIntentoDescarga + "\" class=\"nombreArchivo\" title=\"" + escaparHtml(archivo.getNombre()) + "\">" + getHTMLIconoSegunExtension(archivo.getNombre()) + escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(), 32)) + "</a>\n";
            if (descripcionCompleto.compareTo("") != 0) {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionInfo("", descripcionCompleto);
            }
            //si el archivo se subio despues del ultimo acceso a materiales, avisa

            ControlGeneral controlGeneral = new ControlGeneral(persistencia, getConexionSQL());

            // Looked up for every row, and compared with each file's upload date just as in the
            // received-files table.
            Timestamp fechaUltimoAcceso = controlGeneral.ultimoAccesoARecurso(pagina.getIdAula(), pagina.getIdPersona(), RECURSOS.MATERIALES);

            if (fechaUltimoAcceso == null) {
                //Si es la primera vez que accede se seta a la variable hoy para luego mostrarlo como comparacion
                fechaUltimoAcceso = Utils.hoySqlDate();
            }

            if (fechaUltimoAcceso.before(archivo.getFechaUp())) {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInformacionAlerta("", "Es la primera vez que tenes acceso a este archivo");
            }
            htmlArchivoAMostrar += "</td>\n";

            //fecha de subida del archivo al sistema
            htmlArchivoAMostrar += "<td width=\"60\">\n";
            htmlArchivoAMostrar += Utils.getStrSqlDate(archivo.getFechaUp()) + "\n";
            htmlArchivoAMostrar += "</td>\n";

            //tamaño del archivo

            String medida = "Mb";
            Double size = new Double(archivo.getTamanio().doubleValue() / deKBaMB);
            if (size < 1) {
                size = new Double(archivo.getTamanio().doubleValue());
                medida = "Kb";
            }// si es menor a 1 mostramos en Kb

            htmlArchivoAMostrar += "<td width=\"50\">\n";
            htmlArchivoAMostrar += "<span title=\"Tama&ntilde;o\">" + ManejoString.cortarDouble(size) + "<strong>" + medida + "</strong></span>\n";
            htmlArchivoAMostrar += "</td>\n";

            //cantidad de descargas del archivo
            htmlArchivoAMostrar += "<td width=\"60\">\n";

            if (archivo.getCantidadDownloads() != null) {
                cantidadDescarga = archivo.getCantidadDownloads().toString();
            } else {
                cantidadDescarga = "0";
            }
            htmlArchivoAMostrar += cantidadDescarga + "\n";

            htmlArchivoAMostrar += "</td>\n";

            htmlArchivoAMostrar += "<td width=\"120\">\n";

            //info del archivo
            String pathPagina = pagina.getPathPaginas() + "ajax_ventanas_modales.jsp?actualizarModalDe=MaterialesInfo&" + "idArchivo" + "=" + archivo.getId();
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLIconoInfoModal("cargarContenidoYAbrirModal('info_material','" + pathPagina + "','Datos_Material');", "");
            //muestra el icono de si esta o no analizado el archivo
            htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(archivo);
            htmlArchivoAMostrar += "</td>\n";

            //aulas o personas con las que se comparte
            htmlArchivoAMostrar += "<td width=\"90\">\n";

            // A call for classroom shares shows "N aula(s)" with the classroom list, otherwise "N
            // persona(s)" with the people list; for one classroom the label is "1 aula".
            if (archivosCompartidosConAulas) {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("aulascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.AULA, "#5bc0de", archivo.getAulasAsociadasAlMaterial().size() + " aula" + (archivo.getAulasAsociadasAlMaterial().size() > 1 ? "s" : ""), getHTMLAulasCompartidas(archivo.getAulasAsociadasAlMaterial()));
            } else {
                htmlArchivoAMostrar += UtilsGetHtmlResponsivo.getHTMLPopoverIconoDoble("personascompartidas" + archivo.getId(), ICONO_FA.COMPARTIR, ICONO_FA.USUARIO, "#5bc0de", archivo.getPersonasCompartidas().size() + " persona" + (archivo.getPersonasCompartidas().size() > 1 ? "s" : ""), getHTMLPersonasCompartidas(archivo.getPersonasCompartidas()));
            }

            htmlArchivoAMostrar += "</td>\n";

            htmlArchivoAMostrar += "\n<!-- CIERRE Archivo " + escaparHtml(archivo.getNombre()) + " (" + archivo.getId() + ") -->\n";
            htmlArchivoAMostrar += "</tr>\n";
            html += htmlArchivoAMostrar;
        }
        return html;
    }

    /**
     * Builds the shared-materials view as two DataTables-style tables: files others share with the
     * viewer, and files the viewer shares. Each section shows an info message instead when it has
     * nothing to list. Both tables carry a Descargar button that posts the selected row keys to
     * the compress download page.
     */
    public String materialesAsociadosAlAula() throws Exception {
        String html = "";

        String[] columnasMio = new String[]{"Archivo", "Compartido por", "Fecha", "Tama&ntilde;o", "Descargas", "Info"};
        String[] columnasComp = new String[]{"Archivo", "Fecha", "Tama&ntilde;o", "Descargas", "Info", "Compartido con"};

        //Forward
        ContenidoMaterialesDescarga contenidoMaterialesDescarga = new ContenidoMaterialesDescarga(pagina);
        String paginaForward = contenidoMaterialesDescarga.getNombrePagina();
        // The download URL carries Accion=COMPRIMIR, the MATERIALES_COMPARTIDOS resource and the
        // current classroom and person ids.
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "Accion", ACCIONES_A_REALIZAR.COMPRIMIR);
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, PARAMETROS_PAGINAS.RECURSO_COMPRIMIR, RECURSOS.MATERIALES_COMPARTIDOS);
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idAula", pagina.getIdAula());
        paginaForward = UtilsGenerarHtml.agregarParametroUrl(paginaForward, "idPersona", pagina.getIdPersona());


        String botonDescarga = "";
        botonDescarga += "    {text: 'Descargar',\n";
        botonDescarga += "        action: function () {\n";
        botonDescarga += "          var count = table.rows( { selected: true } ).count();\n";
        botonDescarga += "           if(count==0){\n";
        botonDescarga += "             alert('Debe seleccionar uno o mas registros para descargar');\n";
        botonDescarga += "           }else{\n";
        botonDescarga += "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n";
        botonDescarga += "             var i=0;\n";
        botonDescarga += "             var archivos=\"\";\n";
        botonDescarga += "             for(i=0;i<data.length;i++){\n";
        // Every selected row's idObj is appended as "&idArchivos=<key>", for example
        // "&idArchivos=15@idPersona7nroDoc123", so the receiving page gets both the file id and
        // its owner's folder.
        botonDescarga += " \t            archivos =archivos+\"&" + "idArchivos" + "=\"+data[i]; \n";
        botonDescarga += "             }\n";
        botonDescarga += "\t\t\t realizaSubmitVentanaNueva('" + paginaForward + "'+archivos,document.editar);\n";
        botonDescarga += "           }\n";
        botonDescarga += "        }\n";
        botonDescarga += "    },\n";


        Persona persona = (Persona) persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
        Aula aula = (Aula) persistencia.getObjectoPorId("persistencia.dominio.Aula", pagina.getIdAula());

        Set materialAsociado = aula.getMaterialAsociado();
        Set archivosCompartidos = persona.getArchivosCompartidos();

        String msj1 = "";
        String msj2 = "";
        // Only course and commission pages mention classroom associations in the messages, and
        // only those pages list the classroom-associated files below.
        if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso) {
            msj1 = "asociados al aula o ";
            msj2 = "No hay materiales asociados al aula o ";
        }

        // Both sets must be non-null; the empty message appears only when neither the classroom
        // nor any person has shared anything.
        if (materialAsociado.isEmpty() && archivosCompartidos.isEmpty()) {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", msj2 + "ning&uacute;n usuario te ha compartido materiales.");
        } else {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "Archivos " + msj1 + "que me compartieron");

            html += jQueryUIPluginsTablas.getHTMLScriptTabla("asociadoAula", true, true, true, columnasMio, 1, "", false, true, false, pagina.getPathRaiz(), true, true, false, false, false, false, false, "", false, "", true, botonDescarga);
            html += "<table id='asociadoAula'  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >";
            html += "    <thead>\n";
            html += "      <tr>";
            html += "        <th >idObj</th>";
            html += "        <th >Archivo</th>";
            html += "        <th >Compartido por</th>";
            html += "        <th >Fecha</th>";
            html += "        <th >Tama&ntilde;o</th>";
            html += "        <th >Descargas</th>";
            html += "        <th >Info</th>";
            html += "      </tr>";
            html += "    </thead>\n";
            html += "    <tbody>\n";

            if (pagina instanceof PaginaComision || pagina instanceof PaginaCurso) {
                // Classroom-associated files are sorted first and passed as the first argument, so
                // getHTMLArchivoCompartido takes its classroom branch.
                html += getHTMLArchivoCompartido(Utils.ordenarAlfabeticamenteVectorDeArchivoCompartidoAula(materialAsociado), null);
            }
            // Person shares are passed alone, in the second slot, so the person branch is used;
            // both calls write rows into the same table body.
            html += getHTMLArchivoCompartido(null, Utils.ordenarAlfabeticamenteVectorDePersonaArchivoCompartida(archivosCompartidos));
            html += "    </tbody>\n";
            html += "</table>";
            html += "<br>";
        }

        ControlMaterial controlMaterial = new ControlMaterial(persistencia);
        //Materiales personales del usuario que se encuentran compartidos.
        Vector mismaterialesCompartidosAlAula = controlMaterial.getArchivosCompartidoConAulas(persona.getId());
        Vector mismaterialesCompartidosAPersonas = controlMaterial.getArchivosCompartidoAPersonas(persona.getId());

        if ((mismaterialesCompartidosAlAula != null && !mismaterialesCompartidosAlAula.isEmpty()) || (mismaterialesCompartidosAPersonas != null && !mismaterialesCompartidosAPersonas.isEmpty())) {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeCorrecto("", "Archivos que est&aacute;s compartiendo");
            html += jQueryUIPluginsTablas.getHTMLScriptTabla("compartidoCon", true, true, true, columnasComp, 1, "", false, true, false, pagina.getPathRaiz(), true, true, false, false, false, false, false, "", false, "", true, botonDescarga);
            html += "<table id='compartidoCon' class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%' >";
            html += "    <thead>\n";
            html += "      <tr>";
            html += "        <th >idObj</th>";
            html += "        <th >Archivo</th>";
            html += "        <th >Fecha</th>";
            html += "        <th >Tama&ntilde;o</th>";
            html += "        <th >Descargas</th>";
            html += "        <th >Info.</th>";
            html += "        <th >Compartido con</th>";
            html += "      </tr>";
            html += "    </thead>\n";
            html += "    <tbody>\n";
            // Both calls fill one table body: the classroom-shared rows first, then the
            // person-shared rows.
            html += getHTMLMisArchivosCompartidos(mismaterialesCompartidosAlAula, persona, true);
            html += getHTMLMisArchivosCompartidos(mismaterialesCompartidosAPersonas, persona, false);
            html += "    </tbody>\n";
            html += "</table>";
            html += "<br>";
        } else {
            html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajeInfo("", "No has compartido materiales");
        }
        return html;
    }

	public String generarHTMLCarpetasMisMateriales(boolean incluirRaiz,String accionEfectuar)
	throws Exception
	{
		// Folder select for the personal area, listed from the person's personal folder and
		// labelled CARPETA_PERSONAL.
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());
		return generarHTMLCarpetas(persona.getCarpetaPersonal(),TEXTOS.CARPETA_PERSONAL,incluirRaiz,accionEfectuar);
	}

	/**
	 * Adds one person to the multi-select of people to share with, accumulating the option markup
	 * in the session across requests. Separate session keys are kept for the modify form and the
	 * new-upload form. The nombre and apellido arguments are replaced by the stored values before
	 * use.
	 */
	public String getHTMLSelectMultiplePersonas(Long idPersona,String nombre,String apellido,String nombreSelect,boolean modificar)
	throws Exception
	{
		String html = "";
		String htmlOptionPersonasCompartidas = "";

		if(modificar){
			htmlOptionPersonasCompartidas=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR_MODIFICAR);
		}else{
			htmlOptionPersonasCompartidas=(String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR);
		}

		// A missing session value starts an empty option list.
		if(htmlOptionPersonasCompartidas==null){
			htmlOptionPersonasCompartidas="";
		}

		// Re-reads the person only when the accumulated options lack an option with this id as its
		// value, so a repeat call does not add a second option.
		if(htmlOptionPersonasCompartidas.indexOf("value=\""+idPersona+"\"")<=-1){
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
			nombre = persona.getNombre();
			apellido = persona.getApellido();
			// Underscores in names are shown as spaces, and each new option is preselected so it
			// is submitted with the form.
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

		// The accumulated markup, including any option just added, is written back so the next
		// call sees it.
		if(modificar){
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR_MODIFICAR, htmlOptionPersonasCompartidas);
		}else{
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR,htmlOptionPersonasCompartidas);
		}

		return html;
	}

	/**
	 * Starts the share-with select from what is stored for the file: both session lists are
	 * cleared, then one preselected option is added per person the file is already shared with.
	 */
	public String getHTMLSelectMultiplePersonas(Long idArchivo,String nombreSelect,boolean modificar)
	throws Exception
	{
		String html = "";
		String htmlOption = "";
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

		if(!personasAsociadas.isEmpty()){
			for(Iterator iterator = personasAsociadas.iterator();iterator.hasNext();){
				PersonaArchivoCompartida personaArchivoCompartida = (PersonaArchivoCompartida)iterator.next();

				htmlOption+="<option selected=\"selected\" value=\""+personaArchivoCompartida.getPersona().getId()+"\">"+escaparHtml(personaArchivoCompartida.getPersona().getNombre().replaceAll("_", " "))+", "+escaparHtml(personaArchivoCompartida.getPersona().getApellido().replaceAll("_", " "))+"</option>\n";
			}
		}

		html+=htmlOption;
		html+="</select>";

		// Only the modify form seeds the session, so later calls to the other overload append to
		// these stored options instead of starting over.
		if(modificar){
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR_MODIFICAR, htmlOption);
		}

		return html;
	}

	/**
	 * Builds the classroom multi-select in two passes, current first and then historical. Each
	 * pass lists courses grouped per organization type (in ascending "orden") and then courses
	 * without an organization under AREA_CENTRAL. Classrooms found in aulasAsociadas are
	 * preselected.
	 */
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
		// The same flag drives both passes: false for the current section, then set to true before
		// the historical section.
		boolean historial=false;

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
		// Organizations are passed to the per-organization query with the historial flag; an empty
		// vector produces no markup at all.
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

			// A heading option is emitted only for organizations that have at least one course, so
			// no empty groups appear.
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

						// Already associated courses are preselected and wrapped in font size 4,
						// the others in size 2.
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
		// The AREA_CENTRAL heading is added only when there is at least one course without an
		// organization.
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

				// Preselection uses the same id comparison as the organization groups.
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
		// The upload happens before the path is worked out; with no file in "uploadfile", null is
		// returned and no record is created.
		Vector 	archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());

		if(!archivos.isEmpty()){
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			// Absolute personal home (flag true), extended by the target folder's path unless that
			// folder is the root, whose path is empty.
			String pathArchivoAbsoluto = pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(),persona.getId().toString(),true);
			String pathCompletoCarpeta = controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(Long.valueOf(idSubCarpeta)),false);
			if(pathCompletoCarpeta.compareTo("")!=0){
				pathArchivoAbsoluto += "/"+pathCompletoCarpeta;
			}
			// Classroom and person ids to share with are forwarded unchanged, so the file is
			// stored and shared in one call.
			return controlMaterial.grabarMiArchivo(archivos, pathArchivoAbsoluto, descripcion, Long.valueOf(idSubCarpeta), idAulasAsociar,idPersonasAsociar,persona.getId());
		}

		return null;
    }

	public Set grabarMiImagen(String descripcion) throws Exception
	{
		// Images always go into the "misImagenes" child of the personal folder, whatever folder
		// the user is viewing.
		Vector 	archivos = MultiplesAdjuntos.subirArchivosYObtenerDatosConNombreReal(pagina.fileItems,null,"uploadfile", pagina.getIdPersona());
		Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",pagina.getIdPersona());

		if(!archivos.isEmpty()){
			ControlMaterial controlMaterial = new ControlMaterial(persistencia);
			String pathArchivoAbsoluto = pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(),persona.getId().toString(),true);
			MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
			// Requires an existing personal folder with a "misImagenes" child; get(0) on an empty
			// result throws instead of creating one.
			Vector carpetasHijas = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta","nombre","nombre==\"misImagenes\" & padre.id==" + carpetaPersonal.getId());
			Carpeta carpetaDondeAlmacenar = (Carpeta)carpetasHijas.get(0);
			pathArchivoAbsoluto+="/"+carpetaDondeAlmacenar.getNombre();
			return controlMaterial.grabarMiImagen(archivos,pathArchivoAbsoluto,descripcion,persona.getId(),carpetaDondeAlmacenar.getId());
		}
		
		return null;
	}

	/**
	 * Returns true when any association in the set points at a classroom with the same id as the
	 * course; a null course or set gives false.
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

			// Matches on ids, not object identity, so a different instance of the same classroom
			// still counts.
			if(curso.getId().compareTo(archivoCompartidoAula.getAula().getId())==0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds a web-relative path in the home of the first person who shared the file with a
	 * classroom; an empty association vector makes elementAt(0) throw.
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
		if(pathCarpeta.compareTo("")!=0){
			path += "/"+pathCarpeta;
		}
		return path+"/"+archivo.getNombre();
	}

	/**
	 * Web-relative path of a personal file in the home of the given person: home + "/" + folder
	 * chain + "/" + name, with the chain left out for files in the root.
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

	/**
	 * Builds the personal storage message "Estás utilizando X (p%) de tus Y" and puts a warning
	 * text in front when it applies. A missing configuration is created and saved, and a missing
	 * quota defaults to CUPO_ESPACIO_FISICO_CARPETA_PERSONAL. Any exception becomes a fixed error
	 * text.
	 */
	public String getMensajeEspacioFisicoDisponibleMisMateriales() {

		try {
			Persona persona = (Persona) persistencia.getObjectoPorId(
					"persistencia.dominio.Persona", pagina.getIdPersona());
			ConfiguracionPersonal confPers = null;
			if (persona.getConfiguracionPersonal() == null) {
				confPers = new ConfiguracionPersonal();
				persistencia.hacerPersistente(confPers);
				persona.setConfiguracionPersonal(confPers);
			} else {
				confPers = persona.getConfiguracionPersonal();
			}
			if (confPers.getEspacioFisicoDisponible() == null) {
				confPers.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL));
			}
			double deKBaMB = 1000.0;
			String html = "";
			MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
			// The personal folder is created when absent, and the person is re-read so that
			// getCarpetaPersonal is non-null when used below.
			if (carpetaPersonal == null) {
				String pathCarpeta = Singleton.HOME_DIR_CARPETA_PERSONAL;
				String nombreCarpetaPersonal = new StringBuffer("idPersona")
						.append(pagina.getIdPersona()).append("nroDoc")
						.append(persona.getNumeroDoc()).toString();
				ControlMaterial controlMaterial = new ControlMaterial(
						persistencia);
				controlMaterial.crearCarpetaPersonal(persona.getId(),
						pathCarpeta, nombreCarpetaPersonal);
				persona = (Persona) persistencia.getObjectoPorId(
						"persistencia.dominio.Persona", pagina.getIdPersona());
			}
			Float espacioUtilizado = getEspacioUtilizadoSegunCarpeta(persona
					.getCarpetaPersonal().getId());

			html = new StringBuffer(html).append("Est&aacute;s utilizando ")
					.append(
							Utils.valorUnidadAlmacenamiento(espacioUtilizado
									.doubleValue())).toString();
			// Percent used is used * 100 / quota: 95000 used of 100000 gives 95.
			Float porcentaje = new Float((espacioUtilizado.floatValue() * 100)
					/ confPers.getEspacioFisicoDisponible().floatValue());
			html = new StringBuffer(html).append(" (").append(
					ManejoString.cortarDouble(new Double(porcentaje.doubleValue())))
					.append("%)").toString();

			html = new StringBuffer(html).append(" de tus ").append(
					Utils.valorUnidadAlmacenamiento(confPers
							.getEspacioFisicoDisponible().doubleValue()))
					.toString();
			// determino cual mensaje poner
			double diferencia = confPers.getEspacioFisicoDisponible()
					.doubleValue()
					- espacioUtilizado.doubleValue();
			double porcientoDefasado = 0;
			String htmlAviso = "";
			// Warning choice: below quota with less than 10 points left warns nearly full (95%
			// gives 5). At or over quota, more than 10 points over gives the 110% text (115%) and
			// otherwise the 100% text (105%, and also exactly 100%).
			if (diferencia > 0) {
				porcientoDefasado = 100 - porcentaje.doubleValue();
				if (porcientoDefasado < 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO;
				}
			} else {
				// negativo
				diferencia = diferencia * -1;
				porcientoDefasado = porcentaje.doubleValue() - 100;
				if (porcientoDefasado > 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento;
				} else {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento;
				}
			}

			// The warning is put before the usage sentence; with no warning the empty string
			// leaves the sentence unchanged.
			html = new StringBuffer(htmlAviso).append(html).toString();
			return html;
		} catch (MyException e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		} catch (Exception e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		}
	}

	/**
	 * Esto es el mensaje que ve el coordinador de aula (profesor titular,
	 * profesor adjunto, etc) sobre Materiales
	 */
	public String getMensajeEspacioFisicoDisponiblesMaterialesAula() {

		// Classroom version of the storage message: usage is the material folder plus the software
		// folder, measured against the classroom's own quota, using the same warning thresholds.
		try {
			Aula aula = (Aula) persistencia.getObjectoPorId(
					"persistencia.dominio.Aula", pagina.getIdAula());

			double deKBaMB = 1000.0;
			String html = "";

			// material+software
			Float espacioUtilizadoMaterial = getEspacioUtilizadoSegunCarpeta(aula
					.getMaterial().getId());
			Float espacioUtilizadoSoftware = new Float(0);
			// A classroom without a software folder counts zero for it.
			if (aula.getSoftware() != null) {
				espacioUtilizadoSoftware = getEspacioUtilizadoSegunCarpeta(aula
						.getSoftware().getId());
			}
			double espacioTotalUtilizado = espacioUtilizadoMaterial
					.doubleValue()
					+ espacioUtilizadoSoftware.doubleValue();

			html = new StringBuffer(html)
					.append("El aula est&aacute; utilizando ")
					.append(
							Utils
									.valorUnidadAlmacenamiento(espacioTotalUtilizado))
					.toString();
			// The classroom quota is divided without a null check, so a classroom with no quota
			// falls through to the error text.
			Float porcentaje = new Float((espacioTotalUtilizado * 100)
					/ aula.getEspacioFisicoDisponible().floatValue());
			html = new StringBuffer(html).append(" (").append(
					ManejoString
							.cortarDouble(new Double(porcentaje.doubleValue())))
					.append("%)").toString();
			html = new StringBuffer(html).append(" de sus ").append(
					Utils.valorUnidadAlmacenamiento(aula
							.getEspacioFisicoDisponible().doubleValue()))
					.toString();
			// determino cual mensaje poner
			double diferencia = aula.getEspacioFisicoDisponible()
					.doubleValue()
					- espacioTotalUtilizado;
			double porcientoDefasado = 0;
			String htmlAviso = "";
			if (diferencia > 0) {
				porcientoDefasado = 100 - porcentaje.doubleValue();
				if (porcientoDefasado < 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO;
				}
			} else {
				// negativo
				diferencia = diferencia * -1;
				porcientoDefasado = porcentaje.doubleValue() - 100;
				if (porcientoDefasado > 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento;
				} else {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento;
				}
			}
			html = new StringBuffer(htmlAviso).append(html).toString();
			return html;
		} catch (MyException e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		} catch (Exception e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		}
	}

	/**
	 * Esto es el mensaje que ve el coordinador de aula (profesor titular,
	 * profesor adjunto, etc) sobre Materiales Adicionales de la comision
	 */
	public String getMensajeEspacioFisicoDisponiblesMaterialesAdicionalesAula() {

		// Loads the commission's record through the Aula class with the commission id and measures
		// only its additional-material folder against its quota.
		try {
			Aula comision = (Aula) persistencia.getObjectoPorId(
					"persistencia.dominio.Aula", pagina.getIdComision());
			double deKBaMB = 1000.0;
			String html = "";

			// materiales adicionales
			Float espacioUtilizadoMaterial = getEspacioUtilizadoSegunCarpeta(comision
					.getMaterialAdicional().getId());
			html = new StringBuffer(html).append(
					"La comisi&oacute;n est&aacute; utilizando ").append(
					Utils.valorUnidadAlmacenamiento(espacioUtilizadoMaterial
							.doubleValue())).toString();
			Float porcentaje = new Float((espacioUtilizadoMaterial
					.doubleValue() * 100)
					/ comision.getEspacioFisicoDisponible().floatValue());
			html = new StringBuffer(html).append(" (").append(
					ManejoString
							.cortarDouble(new Double(porcentaje.doubleValue())))
					.append("%)").toString();
			html = new StringBuffer(html).append(" de sus ").append(
					Utils.valorUnidadAlmacenamiento(comision
							.getEspacioFisicoDisponible().doubleValue()))
					.toString();
			// determino cual mensaje poner
			double diferencia = comision.getEspacioFisicoDisponible()
					.doubleValue()
					- espacioUtilizadoMaterial.doubleValue();
			double porcientoDefasado = 0;
			String htmlAviso = "";
			// Same thresholds as the other two messages: under 10 points free warns nearly full,
			// more than 10 points over gives the 110% text, otherwise over quota gives the 100%
			// text.
			if (diferencia > 0) {
				porcientoDefasado = 100 - porcentaje.doubleValue();
				if (porcientoDefasado < 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_CASI_COMPLETO;
				}
			} else {
				// negativo
				diferencia = diferencia * -1;
				porcientoDefasado = porcentaje.doubleValue() - 100;
				if (porcientoDefasado > 10) {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_110_porciento;
				} else {
					htmlAviso = TEXTOS.ESPACIO_DISPONIBLE_MATERIALES_MAYOR_100_porciento;
				}
			}
			html = new StringBuffer(htmlAviso).append(html).toString();
			return html;
		} catch (MyException e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		} catch (Exception e) {
			e.printStackTrace();
			return "No se pudo calcular cuanto espacio hay utilizado";
		}
	}

	/**
	 * Runs the usage query through ControlMaterial using the SQL connection, and keeps the first
	 * column of the last row as a Float; a null result or no rows gives 0.
	 */
	private Float getEspacioUtilizadoSegunCarpeta(Long idCarpeta)
			throws Exception {
		ControlMaterial controlMaterial = new ControlMaterial(persistencia,
				getConexionSQL());
		Float espacio = new Float(0.0);
		ResultSet resultado = null;
		resultado = controlMaterial.getEspacioUtilizado(idCarpeta);
		if (resultado != null) {
			while (resultado.next()) {
				espacio = new Float(resultado.getFloat(1));
			}
			return espacio;
		}
		return espacio;
	}

	/**
	 * metodo que genera el control del peso de las aulas y se envia por mail.
	 */
	public String controlPesoAulas() {
		String html = "";
		EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
		try {
			ControlGeneral controlGeneral = null;
			ControlLogin controlLogin = null;
			controlGeneral = new ControlGeneral(persistencia);

			// obtengo el login
			controlLogin = new ControlLogin(persistencia);

			String soloPeso = "";
			String soloPesoAdicional = "";

			// The organizations of the campus id from ControlLogin are read as Aula objects, and
			// their names head the report.
			Vector facultades = controlGeneral.getOrganizaciones(controlLogin
					.obtenerIdCampus());

			html = new StringBuffer(html).append("Facultades:").toString();
			for (Iterator iterator = facultades.iterator(); iterator.hasNext();) {
				Aula object = (Aula) iterator.next();
				html = new StringBuffer(html).append(object.getNombre())
						.append("\n").toString();
			}
			html = new StringBuffer(html).append("-------------------------\n")
					.toString();

			for (Enumeration enumeration = facultades.elements(); enumeration
					.hasMoreElements();) {
				Aula aula = (Aula) enumeration.nextElement();
				// Courses are found by "aulaCompuesta.id==<organization id>", and commissions
				// later by the same filter on the course id.
				Vector cursosDeLaFacultad = persistencia
						.getObjectosPorClaseYFiltro(
								"persistencia.dominio.Curso",
								new StringBuffer("aulaCompuesta.id==").append(
										aula.getId()).toString());
				Enumeration enum2 = cursosDeLaFacultad.elements();

				html = new StringBuffer(html)
						.append("Facultad: ")
						.append(aula.getNombre())
						.append(
								" -----------------------------------------------------")
						.toString();
				while (enum2.hasMoreElements()) {
					Curso curso = (Curso) enum2.nextElement();
					Float espacioUtilizado = getEspacioUtilizadoSegunCarpeta(curso
							.getMaterial().getId());

					// Weights are written without decimals, one per line, in the order courses are
					// visited.
					String peso = ManejoString
							.cortarDoubleSinDecimal(new Double(espacioUtilizado.doubleValue()));
					soloPeso = new StringBuffer(soloPeso).append(peso).append(
							"\n").toString();
					html = new StringBuffer(html).append("\tAula: ").append(
							curso.getId()).append("  --  Peso: ").append(peso)
							.append("\n").toString();

					// ahora busco las comisiones del aula.
					Vector comisionesDeLaFacultad = persistencia
							.getObjectosPorClaseYFiltro(
									"persistencia.dominio.Comision",
									new StringBuffer("aulaCompuesta.id==")
											.append(curso.getId())
											.toString());
					Enumeration enum3 = comisionesDeLaFacultad.elements();
					while (enum3.hasMoreElements()) {
						Comision comision = (Comision) enum3.nextElement();
						// Commissions without an additional-material folder are skipped in both
						// the report and the additional-only text.
						if (comision.getMaterialAdicional() != null) {
							Float espacioUtilizadoAdicional = getEspacioUtilizadoSegunCarpeta(comision
									.getMaterialAdicional().getId());
							String pesoAdicional = ManejoString
									.cortarDoubleSinDecimal(new Double(espacioUtilizadoAdicional
											.doubleValue()));
							soloPesoAdicional = new StringBuffer(
									soloPesoAdicional).append(pesoAdicional)
									.append("\n").toString();
							html = new StringBuffer(html).append(
									"\tComisión: ").append(comision.getId())
									.append("  --  Peso: ").append(pesoAdicional)
									.append("\n").toString();
						}
					}
				}
				// separador entre facultades
				html = new StringBuffer(html)
						.append(
								"--------------------------------------------------------------------------------------------------------------------\n\n")
						.toString();
			}

			/**
			 * ahora mando un mail.
			 */
			if (DATOS_GENERALES.MAIL_ALMACENAMIENTO.compareTo("") != 0) {
				// A single account is assumed when the address list contains no comma; that choice
				// is passed to every send.
				boolean unaCuenta = DATOS_GENERALES.MAIL_ALMACENAMIENTO
						.indexOf(",") < 0;
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas", html, "", "");
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas - solo peso", soloPeso, "", "");
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas - solo pesoAdicional",
						soloPesoAdicional, "", "");
			}

		} catch (Exception e) {
			e.printStackTrace();

			/**
			 * ahora mando un mail.
			 */
			if (DATOS_GENERALES.MAIL_ALMACENAMIENTO.compareTo("") != 0) {
				boolean unaCuenta = DATOS_GENERALES.MAIL_ALMACENAMIENTO
						.indexOf(",") < 0;
				// The failure mail goes to the same address list with a fixed body instead of a
				// partial report.
				enviarMailGmail.enviandoMail(unaCuenta,
						DATOS_GENERALES.MAIL_ALMACENAMIENTO,
						"Peso de las aulas",
						"No pude calcular peso de aulas", "", "");
			}

			return "No pude calcular peso de aulas";
		}

		return "";
	}

	/**
	 * este metodo me dibuja el html para cambiar el nombre y descripcion de un
	 * archivo
	 *
	 * @throws Exception
	 */
	public String getHTMLModificarArchivo() throws Exception {
		// Accion must be present, as it is compared without a null check; Accion2 is read only
		// when Accion is not MODIFICAR_MI_ARCHIVO, and then it must be present too.
		String accion = pagina.getParameter("Accion");
		String accion2 = pagina.getParameter("Accion2");
		String idArchivo = pagina
				.getParameter("idArchivoModificar");
		String html = "";
		String actionForm = "";
		ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(
				pagina);
		// The form posts back to the page that listed the file: the personal page for
		// MODIFICAR_MI_ARCHIVO, otherwise the additional, software or main materials page chosen
		// by Accion2.
		if (accion.compareTo(ACCIONES_A_REALIZAR.MODIFICAR_MI_ARCHIVO) == 0) {
			actionForm = contenidoMisMateriales.getPathNombrePagina();
		} else {
			// es archivo dentro de materiales del curso
			if (accion2.compareTo(RECURSOS.MATERIALES_ADICIONALES) == 0) {
				ContenidoMaterialesAdicionales contenidoMaterialesAdicionales = new ContenidoMaterialesAdicionales(
						pagina);
				actionForm = contenidoMaterialesAdicionales
						.getPathNombrePagina();
			} else if (accion2.compareTo(RECURSOS.SOFTWARE) == 0) {
				ContenidoMaterialesSoftware contenidoMaterialesSoftware = new ContenidoMaterialesSoftware(
						pagina);
				actionForm = contenidoMaterialesSoftware.getPathNombrePagina();
			} else {
				ContenidoMaterialesMateriales contenidoMaterialesMateriales = new ContenidoMaterialesMateriales(
						pagina);
				actionForm = contenidoMaterialesMateriales.getPathNombrePagina();
			}
		}
		Archivo archivo = (Archivo) persistencia.getObjectoPorId(
				"persistencia.dominio.Archivo", new Long(idArchivo));

		html = new StringBuffer(html).append(" <form action=\"").append(
				actionForm).append(
				"\" method=\"post\" enctype=\"multipart/form-data\" "
						+ "name=\"form_modificar\" id=\"form_modificar\">\n")
				.toString();
		html = new StringBuffer(html).append(
				"<input type=\"hidden\" value=\"").append(archivo.getId())
				.append("\" name=\"").append(
						"idArchivoModificar").append("\" id=\"")
				.append("idArchivoModificar").append("\" />\n")
				.toString();

		// Whichever page receives it, the hidden Accion is always MODIFICAR_ARCHIVO.
		html = new StringBuffer(html).append(
				"<input type=\"hidden\" value=\"").append(
				ACCIONES_A_REALIZAR.MODIFICAR_ARCHIVO).append("\" name=\"")
				.append("Accion").append("\" id=\"").append(
						"Accion").append("\" />\n").toString();

		// fieldset
		html = new StringBuffer(html).append("        <fieldset>\n").toString();
		html = new StringBuffer(html).append(
				"         <legend>Modificar Archivo</legend>\n").toString();

		// quito la extension del nombre
		String nombre = archivo.getNombre();
		// Only the last extension is cut from the editable name: "informe.final.pdf" shows
		// "informe.final".
		if (nombre.lastIndexOf(".") > -1) {
			nombre = nombre.substring(0, nombre.lastIndexOf("."));
		}

		// seteo el nombre
		html = new StringBuffer(html).append(
				UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Nombre",
						"archivoNombre", TagsHTML.inputText(
								"archivoNombre", "", nombre, "",
								"50", "", true, "", false, false), false, false, ""))
				.toString();
		// aca la descripcion
		html = new StringBuffer(html).append(
				UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "",
						"Descripci&oacute;n",
						"archivoDescripcion", TagsHTML.inputText(
								"archivoDescripcion", "", archivo
										.getDescripcion(), "", "50", "", false, "",
								false, false), false, false, "")).toString();

		// Cancel submits the CANCELAR action back to the same target page.
		StringBuffer boton1 = new StringBuffer("<input name=\"btnModificar\" type=\"button\" class=\"")
								.append(ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR)
								.append("\" id=\"btnCancelar\" ")
								.append(" onClick=\"setearAccionPaginaDondeIrYsubmit('")
								.append(ACCIONES_A_REALIZAR.CANCELAR)
								.append("',this.form,'")
								.append(actionForm)
								.append("')\" value=\"")
								.append(ACCIONES_A_REALIZAR.CANCELAR)
								.append("\"  />");

		StringBuffer boton2 = new StringBuffer("<input name=\"btnModificar\" type=\"button\" class=\"")
								.append(ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR)
								.append("\" id=\"btnModificar\" ")
								.append(" onClick=\"controlModificacionArchivo()\" value=\"Modificar Archivo\" />");

		html = new StringBuffer(html).append(UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(boton1.toString(), boton2.toString())).toString();
		html = new StringBuffer(html).append("        </fieldset>\n").toString();
		html = new StringBuffer(html).append("       </form>\n").toString();
		return html;
	}

    
    /**
     * Builds the share-edit form for a personal file, always posting to the personal materials
     * page with MODIFICAR_COMPARTIR_MI_ARCHIVO. Classrooms already linked are preselected, and the
     * people select is seeded from the file through the overload that resets the session lists.
     */
    public String getHTMLModificarArchivoCompartido() throws Exception {
        String idArchivo = this.pagina.getParameter("idArchivoModificar");
        String html = "";
        String actionForm = "";

        // form principal a enviar
        ContenidoMisMateriales contenidoMisMateriales = new ContenidoMisMateriales(pagina);
        actionForm = contenidoMisMateriales.getPathNombrePagina();
        Archivo archivo = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", new Long(idArchivo));
        html += " <form action=\"" + actionForm + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"form_modificar\" id=\"form_modificar\">\n";
        html += "<input type=\"hidden\" value=\"" + archivo.getId() + "\" name=\"" + "idArchivoModificar" + "\" id=\"" + "idArchivoModificar" + "\" />\n";
        html += "<input type=\"hidden\" value=\"" + ACCIONES_A_REALIZAR.MODIFICAR_COMPARTIR_MI_ARCHIVO + "\" name=\"" + "Accion" + "\" id=\"" + "Accion" + "\" />\n";
        html += "        <fieldset>\n";
        html += "         <legend>Compartir Archivo</legend>\n";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
                "", "Aulas donde se compartir&aacute;",
                ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO,
                this.getHTMLSelectMultipleAulas(ACCIONES_A_REALIZAR.SUBIR_ARCHIVO_COMPARTIDO + "Modificar", archivo.getAulasAsociadasAlMaterial()), false, false, "");

        //obtener search persona
        ContenidoBuscarPersona contenidoBusquedaPersona = new ContenidoBuscarPersona(this.pagina);
        String paginaBuscarPersona = contenidoBusquedaPersona.getPathNombrePagina();

        // The person-search URL is tagged AGREGAR with quienBusca=modificarArchivo and
        // busquedaYAgregar=false before the button opens it.
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "Accion2", ACCIONES_A_REALIZAR.AGREGAR);
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "quienBusca", "modificarArchivo");
        paginaBuscarPersona = UtilsGenerarHtml.agregarParametroUrl(paginaBuscarPersona, "busquedaYAgregar", "false");

        String htmlCompartir = "";
        htmlCompartir += "<span id=\"ajaxMultiplesPersonasModificar\">";
        // modificar=true stores these options under the modify key, so people added later through
        // the search are appended to them.
        htmlCompartir = htmlCompartir + this.getHTMLSelectMultiplePersonas(archivo.getId(), "multiplesPersonasModificar", true);
        htmlCompartir = htmlCompartir + "</span>";

        htmlCompartir += " <input name=\"btnCompartirPersona\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"btnCompartirPersona\"" +
                " onClick=\"submitBusquedaPersona('" + paginaBuscarPersona + "')\" value=\"Agregar persona a compartir\" />";

        html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "",
                "", "Compartir con los usuarios",
                "multiplesPersonasModificar", htmlCompartir, false, false, "");

        html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales(
                "<input name=\"btnModificar\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR + "\" id=\"btnCancelar\" "
                + " onClick=\"setearAccionPaginaDondeIrYsubmit('" + ACCIONES_A_REALIZAR.CANCELAR + "',this.form,'" + actionForm + "')\" value=\"" + ACCIONES_A_REALIZAR.CANCELAR + "\" />",
                "<input name=\"btnModificar\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" id=\"btnModificar\" "
                + " onClick=\"controlModificacionArchivoCompartido()\" value=\"Modificar Archivo\" />");
        html += "        </fieldset>\n";
        html += "       </form>\n";

        return html;
    }

    public String modificarArchivo(String idArchivo, String nombre, String descripcion, String[] idAulasAsociar, String[] idPersonasAsociar, boolean miMaterial) throws Exception {
        ControlMaterial controlMaterial = new ControlMaterial(this.persistencia);
        Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
        Archivo archivo_a_modificar = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", new Long(idArchivo));
        String pathArchivoAbsoluto = "";

        if(miMaterial) {
            // A personal file's path is the absolute personal home; a course file's path is the
            // resource root plus its folder chain.
            pathArchivoAbsoluto = this.pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(), persona.getId().toString(), true);
        } else {
            pathArchivoAbsoluto = this.pagina.getVistaContenido().getPathCarpetaArchivosRecurso(true) + "/" + controlMaterial.obtenerPathCompletoCarpeta(controlMaterial.getCarpeta(archivo_a_modificar.getCarpeta().getId()), false);
        }

        controlMaterial.modificarArchivo(pathArchivoAbsoluto, nombre, descripcion, idAulasAsociar, idPersonasAsociar, persona.getId(), new Long(idArchivo), miMaterial);
        // The folder's session entry is reset so the listing is rebuilt; success text is returned
        // whenever the controller does not throw.
        this.pagina.getSession().setAttribute("estadoCarpetaID" + archivo_a_modificar.getCarpeta().getId(), null);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    public String modificarArchivoCompartido(String idArchivo, String[] idAulasAsociar, String[] idPersonasAsociar) throws Exception {
        ControlMaterial controlMaterial = new ControlMaterial(this.persistencia);
        Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
        Archivo archivo_a_modificar = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", new Long(idArchivo));
        String pathArchivoAbsoluto = "";
        // Shares only apply to personal files, so the path is always the absolute personal home.
        pathArchivoAbsoluto = this.pagina.getVistaContenido().getPathMiCarpeta(persona.getNumeroDoc(), persona.getId().toString(), true);
        controlMaterial.modificarArchivoCompartido(pathArchivoAbsoluto,  idAulasAsociar, idPersonasAsociar, persona.getId(), new Long(idArchivo));
        this.pagina.getSession().setAttribute("estadoCarpetaID" + archivo_a_modificar.getCarpeta().getId(), null);
        return TEXTOS.ACTUALIZACION_DE_DATOS_EXITOSA;
    }

    /**
     * Renders the image picker for the editor: it makes sure the personal folder and its
     * "misImagenes" child exist, then lists that folder's images newest first. Each image comes
     * with its size, a short description and an Insertar link. A MyException leaves whatever HTML
     * was already built.
     */
    public String getHTMLGaleriaImagen() throws Exception {
        String html = "";
        try {
        String pathCarpeta = Singleton.HOME_DIR_CARPETA_PERSONAL;
        ControlMaterial controlMaterial = new ControlMaterial(persistencia);
        Vector carpetasHijas = null;
        Carpeta carpetaMisImagenes = null;
        String pathRelativo;

        Persona persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
        String nombreCarpetaPersonal = "idPersona" + this.pagina.getIdPersona() + "nroDoc" + persona.getNumeroDoc();
        
        //verificar si tiene carpeta personal
        MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
        // A person without a personal folder gets one created, and is re-read to obtain it.
        if (carpetaPersonal == null) {// si la carpeta personal es null entonces creo la carpeta personal
            controlMaterial.crearCarpetaPersonal(persona.getId(), pathCarpeta, nombreCarpetaPersonal);//creo la carpeta personal de la persona
            persona = (Persona) this.persistencia.getObjectoPorId("persistencia.dominio.Persona", this.pagina.getIdPersona());
            carpetaPersonal = persona.getCarpetaPersonal();

        }

        // obtener id de la carperta de imágenes
        carpetasHijas = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta", "nombre", "nombre==\"misImagenes\" & padre.id==" + carpetaPersonal.getId());
        // When the "misImagenes" record is missing, an existing directory on disk only yields a
        // message, while a missing directory is created and looked up again.
        if ((carpetasHijas == null) || (carpetasHijas.isEmpty())) {
                    //averiguo si se encuentra fisicamente el directorio de imágenes en el servidor o si no fue creado por un error de integridad en la base de datos
                   File f = new File(pathCarpeta + nombreCarpetaPersonal + "/" + ManejoString.eliminarCaractaresRaros("misImagenes"));
                   if (f.exists()){// Este mensaje es porque el directorio se encuentra fisicamente en el servidor y no esta
                                      // en la base de datos
                       return "No tiene creada la carpeta misImagenes en la base de datos. Envie un mail informando lo sucedido a " + DATOS_GENERALES.MAIL_CONTACTO +", muchas gracias.";
                   } else{
                        // Como el directorio no existe fisicamente se crea, y se vuelve a recuperar la carpeta de imágenes en carpetasHijas.
                        controlMaterial.crearCarpeta(pathCarpeta + nombreCarpetaPersonal, "misImagenes", carpetaPersonal.getId(), null);
                        // se vuelve a recuperar la carpeta de imágenes en carpetasHijas.
                        carpetasHijas = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Carpeta", "nombre", "nombre==\"misImagenes\" & padre.id==" + carpetaPersonal.getId());
                        if ((carpetasHijas == null) || (carpetasHijas.isEmpty())) {// como creo la carpeta y sigue estando vacio entonces dar mensaje de error.
                            // If the lookup is still empty after creation, a message is returned
                            // instead of the gallery.
                            return "No tiene creada la carpeta misImagenes. Envie un mail informando lo sucedido a " + DATOS_GENERALES.MAIL_CONTACTO +", muchas gracias.";
                        } else {
                            // la carpeta se encuentra entonces se carga en carpetaMisImagenes
                            carpetaMisImagenes = (Carpeta) carpetasHijas.get(0);
                        }
                   }

            } else {
            // la carpeta se encuentra
            carpetaMisImagenes = (Carpeta) carpetasHijas.get(0);
        }

        // ruta de la carpeta "misImagenes"
        pathRelativo = pathCarpeta + nombreCarpetaPersonal + "/" + "misImagenes" + "/";


            // se buscan los archivos en la base
        Vector archivosDeCarpeta = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "fechaUp descending", "carpeta.id==" + carpetaMisImagenes.getId());

        // se empieza a dibujar
        html += "        <fieldset>\n";
        html += "         <legend>Galer&iacute;a de im&aacute;genes</legend>\n";
        html += "<div id='content'>\n";
        html += "<div id='image-gallery'>\n";
        html += "<div id='contenedorImagenesGaleria'>\n";
        String pathRelativoArchivo = "";
        String descripcion = "";
        String descripcionCompleto = "";
        int contador = 0;
            boolean cerrarDiv=false;
            String desc = "-";
            String medida = "Mb";
            double deKBaMB = 1000;
            Double size; 
            html += "<!-- Start of Flickr Badge -->\n";
            html += "<div id=\"flickr_badge_uber_wrapper\">\n";
            html += "<div id=\"flickr_badge_wrapper\">\n";
            html += "<!-- Enter your own flickr badge href below -->\n";
            html += "<table>\n";
            html += "<tr>\n";
            
            for (Iterator i = archivosDeCarpeta.iterator(); i.hasNext(); ) {
        Archivo archivo = (Archivo) i.next();
                pathRelativoArchivo = this.obtenerPathRelativoArchivoPersonal(archivo, this.pagina.getIdPersona());
		String pathlower = pathRelativoArchivo.toLowerCase();
                // Only names ending in .jpg, .jpeg, .png, .bmp or .gif, checked on the lowercased
                // path, are shown; other files in the folder are skipped.
                if (pathlower.endsWith(".jpg") || pathlower.endsWith(".jpeg") || pathlower.endsWith(".png") || pathlower.endsWith(".bmp") || pathlower.endsWith(".gif")) {
                     
                    if ((archivo.getDescripcion()!=null) && (archivo.getDescripcion().compareTo("")!=0)){
                        descripcion = ManejoString.reduceNombre(archivo.getDescripcion(),45);
                        descripcionCompleto= archivo.getDescripcion();
                    }
                    else {
                        descripcion = "";
                        descripcionCompleto= "";
                    }
                    
                    html+="<td>\n";
                    html+="<table>\n";
                    html+="<tr>\n";
                    html+="<td align=\"center\">\n";
                    medida="Mb";
                     // Same Kb and Mb rule as the listings: a stored 250 shows 250 Kb, 1500 shows
                     // 1.5 Mb.
                     size = new Double(archivo.getTamanio().doubleValue()/ deKBaMB);
                    if (size<1){
                        size = new Double(archivo.getTamanio().doubleValue());
                        medida = "Kb";
                    }
                    // Under the image the description is cut to 20 characters, or replaced by "-"
                    // when absent.
                    if ((archivo.getDescripcion()!=null) && (archivo.getDescripcion().compareTo("")!=0)){
                        desc = ManejoString.reduceNombreArchivo(archivo.getDescripcion(),20);
                    }
                    else {
                        desc = "-";
                    }
                   html+="<div class=\"flickr_badge_image\" id=\""+archivo.getId()+"\"><div align=\"center\"><label><strong>"+escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(),15))+"</strong></label></div><br><div align=\"center\"><a href=\"#\"><img src=\""+escaparHtml(pathRelativoArchivo)+"\" alt=\""+escaparHtml(descripcionCompleto)+"\" id=\"imagen"+archivo.getId()+"\" title=\""+escaparHtml(descripcionCompleto)+"\" height=\"75\" ></a></div><br><div align=\"center\"><span title=\"Tama&ntilde;o\">"+ManejoString.cortarDouble(size)+"<strong>"+medida+"</strong></span></div><br>";
                   html+="<div align=\"center\"><label>"+escaparHtml(desc)+"</label></div>";
                    html+="<input type=\"hidden\" name=\"oculto_nombre_"+archivo.getId()+"\" id=\"oculto_nombre_imagen"+archivo.getId()+"\" value=\""+escaparHtml(ManejoString.reduceNombreArchivo(archivo.getNombre(),30))+"\" >";
                    html+="<input type=\"hidden\" name=\"oculto_"+archivo.getId()+"\" id=\"oculto_imagen"+archivo.getId()+"\" value=\""+escaparHtml(descripcion)+"\" >";
                    html+="<input type=\"hidden\" name=\"oculto_path_"+archivo.getId()+"\" id=\"oculto_path_imagen"+archivo.getId()+"\" value=\""+escaparHtml(pathRelativoArchivo)+"\" >";
                    html+="</div>\n";
                    html+="</td>\n";
                    html+="</tr>\n";
                    html+="<tr>\n";
                    html+="<td align=\"center\">\n";
                    // The path and description are first escaped for a single-quoted JavaScript
                    // string and then entity-escaped because they sit inside a double-quoted
                    // onclick attribute; the browser decodes the entities before the script runs.
                    // The link calls insertarImagenSeleccionada on the opener window and closes
                    // the picker.
                    html += "<a name=\"insertar_" + archivo.getId() + "\" onclick=\"window.close();window.focus();opener.insertarImagenSeleccionada('" + escaparHtml(escaparJs(pathRelativoArchivo)) + "','" + escaparHtml(escaparJs(descripcion)) + "');\"" + " id=\"insertar_" + archivo.getId() + "\" href=\"#\">Insertar</a>\n";
                    html+="</td>\n";
                    html+="</tr>\n";
                    html+="</table>\n";
            
                    html+="</td>\n";
                    contador++;
            }
           
        }
            html+="</tr>\n";
            html+="</table>\n";
            html+="</div>\n";
            html+="</div>\n";
            html+="<!-- End of Flickr Badge -->\n";
        html += "</div>";
        html += "</div>\n";
        html += "</div>\n";
        html += "        </fieldset>\n";
        } catch (MyException e) {
            e.printStackTrace();
        }
        return html;
    }

    /**
     * Backslashes are doubled first so the escapes added afterwards are not escaped again: it's
     * becomes it\'s, and a newline becomes \n. Null is returned as is.
     */
    private static String escaparJs(String s) {
        if (s == null) {
            return s;
        }
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\r", "\\r").replace("\n", "\\n");
    }

    public String getPathImagenInsertada(Long idArchivo) {
        String html = "";
        Archivo archivo = null;
        try {
            archivo = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArchivo);
            // Resolves the path in the current user's personal home; any failure, including an
            // unknown id, gives an empty string.
            html = this.obtenerPathRelativoArchivoPersonal(archivo, this.pagina.getIdPersona());
        } catch (MyException e) {
            e.printStackTrace();
            html = "";
        } catch (Exception e) {
            e.printStackTrace();
            html = "";
        }
        return html;
    }
}
