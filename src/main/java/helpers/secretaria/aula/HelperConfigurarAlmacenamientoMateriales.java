/*
 * Builds the HTML for storage limits and handles the matching form submissions, for a course
 * (aula), its commissions and personal folders. Sizes are stored in KB and shown in KB, MB or GB,
 * using decimal factors of 1000. On the teacher page, the limits of the current aula and its
 * commissions are rendered, and guardarCambios reads the same field names back; it can also create
 * enlargement requests and mail a summary of them. The administration page charts disk usage,
 * lists pending requests and offers searches, and each result table stores the ids it lists in the
 * HTTP session. The matching save methods read those ids, keep only the ones whose checkbox_<id>
 * came back 'checked', convert each value to KB and hand them to
 * ControlConfiguracionAlmacenamientoMateriales.
 */
package helpers.secretaria.aula;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.CONSTANTES_ENTERAS;
import comun.constantes.DATOS_GENERALES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.PARAMETROS_PAGINAS;
import comun.constantes.RECURSOS;
import comun.constantes.SCRIPT_BASH;
import comun.constantes.TIPO_AULAS;
import comun.constantes.TIPO_DE_FORMULARIO;
import comun.constantes.TIPO_PERMISOS;

import helpers.Helper;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import persistencia.dominio.Aula;
import persistencia.dominio.Comision;
import persistencia.dominio.ConfiguracionPersonal;
import persistencia.dominio.Curso;
import persistencia.dominio.MiMaterial;
import persistencia.dominio.Organizacion;
import persistencia.dominio.Persona;
import persistencia.dominio.SeguimientoAlmacenamientoMaterial;
import persistencia.dominio.TipoOrganizacion;

import server.Singleton;
import server.aula.ControlAula;
import server.material.ControlMaterial;
import server.secretaria.aula.ControlConfiguracionAlmacenamientoMateriales;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsHTML;
import utils.js.jQueryUIPlugins;
import utils.js.jQueryUIPluginsTablas;
import utils.mail.EnviarMailGmail;

/**
 * Helper bound to one Pagina, from which every method takes request parameters, session
 * attributes, the current aula id and the current person id.
 */
public class HelperConfigurarAlmacenamientoMateriales extends Helper
{
	// Factores de conversion: los espacios se guardan en KB
	private double deKBaMB=1000,deKBaGB=1000000;
	/**
	 * Built once in the constructor and shared by every method that reads or writes requests,
	 * tracking records and limits.
	 */
	ControlConfiguracionAlmacenamientoMateriales controlConfiguracionAlmacenamiento=null;

	public HelperConfigurarAlmacenamientoMateriales(Pagina pag) 
	{
		// The controller on the next line is built from persistencia, which this class does not
		// declare and so takes from Helper.
		super(pag);
		controlConfiguracionAlmacenamiento = new ControlConfiguracionAlmacenamientoMateriales(persistencia);
	}

	/**
	 * Returns true only when the page reports exactly TIPO_PERMISOS.ESCRITURA for the resource on
	 * the given aula or commission id; any other permission string gives false. Any exception goes
	 * to Utils.generarExcepcion, and if that call returns, the result stays false.
	 */
	private boolean tienePermiso(String recurso, Long idAula) throws Exception
	{	boolean permiso=false;
		try
		{
			String permEscrG = pagina.obtenerPermisoRecurso(recurso,idAula);
			permiso=(permEscrG.compareTo(TIPO_PERMISOS.ESCRITURA)==0);
		}
		catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","tienePermiso");}
		return permiso;
	}

	/**
	 * Replaces the five HTML-significant characters with entities. The ampersand is replaced
	 * first, so the entities added afterwards are not escaped a second time. Null passes through
	 * as null. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	private String escaparHtml(String texto)
	{	if (texto==null) return null;
		return texto.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
	}

	/**
	 * Asks ControlMaterial, built with this helper's SQL connection, for the space one folder uses
	 * and reads the first column as a float. If the result set has several rows, the last one
	 * wins. A null result set or no rows leaves 0. The value is in KB, like every limit in this
	 * class.
	 */
	private Float getEspacioUtilizadoSegunCarpeta(Long idCarpeta)throws Exception
	{	Float espacio=new Float(0);
		try
		{	ControlMaterial controlMaterial = new ControlMaterial(persistencia,getConexionSQL());
			ResultSet resultado=null;
			resultado=controlMaterial.getEspacioUtilizado(idCarpeta);
			if (resultado!=null)
			{	while (resultado.next()){
					espacio = new Float(resultado.getFloat(1));
				}
				return espacio;
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getEspacioUtilizadoSegunCarpeta");}
		return espacio;
	}

	/**
	 * Renders the teacher form for the current aula: a limit field and a donut chart for the aula,
	 * then one of each per commission, followed by the Volver and Guardar buttons. Chart scripts
	 * are collected in htmlscript while the markup is built and are emitted once at the end. The
	 * fields espacioAula, unidadAula, espacioComision_<id> and unidadComision_<id> are the names
	 * guardarCambios reads back.
	 */
	public String generarHTMLConfigurarAlmacenamientoMateriales() throws Exception
	{	String html="";
	try
	{
		ControlAula controlAula = new ControlAula(persistencia);
		Aula curso=(Aula)controlAula.getCurso(pagina.getIdAula());
		Vector comisiones = controlAula.getComisionesDelAula(curso.getId());
		// Commissions of this aula that the current person belongs to; only these can become
		// editable further down.
		Vector misComisiones = controlAula.getComisionesPersona(curso.getId(),pagina.getIdPersona());
		boolean permisoMateriales=tienePermiso(RECURSOS.MATERIALES,curso.getId());
		// The aula limit field is read-only unless the person has write permission on
		// RECURSOS.MATERIALES for this aula.
		String readonlyMat="readonly";
		if(permisoMateriales)
		{	readonlyMat="";
		}
		String nombreAula="";
		int index = curso.getNombre().lastIndexOf("(");
		if(index!=-1)
			nombreAula=curso.getNombre().substring(0,index);
		else
			nombreAula=curso.getNombre();
		// Picks the largest unit whose threshold the KB value reaches: below 1000 it stays KB,
		// from 1000 it becomes MB, and from 1000000 it becomes GB. Example: 2500000 KB reaches
		// 1000000, so the unit is GB and the value 2.5; 750 KB stays 750 KB.
		double valorAula = (double)curso.getEspacioFisicoDisponible();
		String unidadAula="KB";
		if(valorAula>=1000)
		{
			if(valorAula>=1000000)
			{
				unidadAula="GB";
				valorAula=valorAula/deKBaGB;
			}
			else{
				unidadAula="MB";
				valorAula=valorAula/deKBaMB;
			}
		}
		String valorSelAula = ManejoString.cortarDoubleSinDecimal(valorAula);
		
		html += " <div>\n";
		// The form posts back to the current content page with Visualizacion=Docente and
		// Accion=ACEPTAR added to its path.
		html+="  <form method=\"post\" name=\""+TIPO_DE_FORMULARIO.GESTION_AULA+"\""+"  id=\""+TIPO_DE_FORMULARIO.GESTION_AULA+"\" "+
		" action=\""+pagina.getVistaContenido().getPathNombrePagina()+"&Visualizacion=Docente&"+"Accion"+"="+ACCIONES_A_REALIZAR.ACEPTAR+"\">\n";
		html += "   <fieldset>\n\t\t";
		html += "    <legend>Datos de Espacio fisico</legend>\n\t\t";				
		// The label joins the detailed usage text from porcentajeUsadoAula with
		// mostrarLimiteAlmacenamiento. That call gets the current value, the unit, the read-only
		// flag and the aula maximum from DATOS_GENERALES. The empty div almAula is the target the
		// chart script below draws into.
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Aula: </strong></label>"+porcentajeUsadoAula(curso,"Aula",true),"",UtilsGenerarHtml.mostrarLimiteAlmacenamiento("espacioAula","unidadAula",valorSelAula,unidadAula,readonlyMat,DATOS_GENERALES.LIMITE_ARCHIVOS_AULA_CANTIDAD,DATOS_GENERALES.LIMITE_ARCHIVOS_AULA_UNIDAD),true,true,"<div id=\"almAula\" style=\"min-width: 130px; height: 130px; max-width: 160px; margin: 0 auto\"></div>");
		html+= TagsHTML.linea();
		
		// Used and free space are expressed in the unit chosen for the limit and rounded to two
		// decimals, so used plus free equals the displayed limit up to rounding. Example: a limit
		// of 2000000 KB shows as 2 GB; with 500000 KB used, usage becomes 0.5 and free 1.5. If
		// usage exceeds the limit, the free value is negative.
		double usadoAula = Utils.redondear(Double.parseDouble(this.espacioUsadoUnidad(curso,"Aula",unidadAula)),2);
		double dispAula=Utils.redondear((valorAula-usadoAula),2);
		String htmlscript =UtilsGenerarHtml.scriptGraficoAlmacenamiento("almAula",usadoAula,dispAula,unidadAula,"");
		
		html += "       </tr>\n";
		html += "       <tr>\n";
		html += "         <td align=\"right\" valign=\"bottom\"><label for=\"nombresComisiones\"><strong>Comisiones&nbsp;&nbsp;</strong></label></td>\n";
		html += "         <td>&nbsp;</td>\n";
		html += "       </tr>\n";
		int nro=1;
		// Each commission of the aula gets its own limit field, usage text and chart. The
		// commission id is appended to every field and div name, so the fields of different
		// commissions stay apart.
		Iterator i = comisiones.iterator();
		while(i.hasNext())
		{	Comision comision=(Comision)i.next();
		
		int index2 = comision.getNombre().lastIndexOf("(");
		if(index2!=-1)
			nombreAula=comision.getNombre().substring(0,index2);
		else
			nombreAula=comision.getNombre();
		
		// Solo se puede editar el limite de las comisiones propias con permiso de escritura
		String readonlyAdic="readonly";
		// Editable only when the commission appears among the person's own commissions and the
		// person has write permission on RECURSOS.MATERIALES_ADICIONALES for that commission id;
		// otherwise it stays readonly.
		for (int j=0; j<misComisiones.size();j++)
		{
			Comision miCom=(Comision)misComisiones.elementAt(j);
			if(miCom.getId().equals(comision.getId())) {
				boolean permisoMatAdicionales=tienePermiso(RECURSOS.MATERIALES_ADICIONALES,comision.getId());
				if(permisoMatAdicionales)
					readonlyAdic="";
			}
		}				
		// Same KB/MB/GB threshold choice as for the aula limit, applied to this commission's
		// limit.
		double valorCom = comision.getEspacioFisicoDisponible().doubleValue();
		String unidadCom="KB";
		if(valorCom>=1000)
		{	if(valorCom>=1000000)
			{	unidadCom="GB";
				valorCom=valorCom/deKBaGB;
			}
			else
			{	unidadCom="MB";
				valorCom=valorCom/deKBaMB;
			}
		}
		String valorSelCom = ManejoString.cortarDoubleSinDecimal(valorCom);
		// Uses the commission maximum from DATOS_GENERALES instead of the aula one, with the
		// commission id in the field, unit and chart div names.
		html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","",comision.getNombre()+":<br/>"+porcentajeUsadoAula(comision,"Comision",true),"",UtilsGenerarHtml.mostrarLimiteAlmacenamiento("espacioComision_"+comision.getId(),"unidadComision_"+comision.getId(),valorSelCom,unidadCom,readonlyAdic,DATOS_GENERALES.LIMITE_ARCHIVOS_COMISION_CANTIDAD,DATOS_GENERALES.LIMITE_ARCHIVOS_COMISION_UNIDAD),true,true,"<div id=\"almCom"+comision.getId()+"\" style=\"min-width: 130px; height: 130px; max-width: 160px; margin: 0 auto\"></div>");			
		html+="         <td style=\"vertical-align:middle\" ><div id=\"almCom"+comision.getId()+"\" style=\"min-width: 130px; height: 130px; max-width: 160px; margin: 0 auto\"></div></td>\n";
		
		// Commission usage counts only its additional-material folder (espacioUsadoAula with nivel
		// Comision), converted to the commission's display unit.
		double usadoCom = Utils.redondear(Double.parseDouble(this.espacioUsadoUnidad(comision,"Comision",unidadCom)),2);
		double dispCom = Utils.redondear((valorCom-usadoCom),2);
		// Appended rather than replaced, so the final script draws the aula chart and every
		// commission chart.
		htmlscript +=UtilsGenerarHtml.scriptGraficoAlmacenamiento("almCom"+comision.getId(),usadoCom,dispCom,unidadCom,"");
		
		nro++;
		html+= TagsHTML.linea();
		}
		html += "   </fieldset>\n";				
		html += "</br>\n";					

		// Volver calls realizaSubmit with this form to go to administracion.jsp with
		// Accion2=CANCELAR; Guardar is a plain submit of the form.
		html += UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+"\" type=\"button\" name=\"Cancelar\" onClick=\"realizaSubmit('"+pagina.getPathPaginas()+"administracion.jsp?"+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+"',this.form);\" value=\"Volver\">","<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"submit\" name=\"Guardar\" value=\"Guardar\">");
		
		html+=" </p>\n";
		html+=" </form>\n";
		html+=" </div>\n";
		// The collected chart calls run only after the document is ready, when every almAula and
		// almCom<id> div exists.
		html+="<script type=\"text/javascript\"> $(function () { $(document).ready(function () {";
		html+=htmlscript;
		html+="});";
		html+="});";
		html+="</script>";
	}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLConfigurarAlmacenamientoMateriales");}
	return html;
	}

	/**
	 * Saves the teacher form. It converts the aula limit and each commission limit from the chosen
	 * unit to KB, creates a storage request for every field whose admin-request checkbox came back
	 * 'marcado', mails a summary if any request was made, and finally stores the new limits. A
	 * missing or non-numeric field makes compareTo or Float.parseFloat throw, and nothing after
	 * that point runs.
	 */
	public String guardarCambios() throws Exception
	{	try
	{
		ControlAula controlAula = new ControlAula(persistencia);
		Aula curso=(Aula)controlAula.getCurso(pagina.getIdAula());
		// The commission list is reloaded here; espacioComs[j] is filled for comisiones element j,
		// so the two line up when passed to the controller.
		Vector comisiones = controlAula.getComisionesDelAula(curso.getId());
		float [] espacioComs = new float[comisiones.size()];
		
		String espAula = pagina.getParameter("espacioAula");
		String unidadAula = pagina.getParameter("unidadAula");
		
		// Any unit other than MB or GB leaves the number as KB. Example: 3 with MB gives 3000 KB,
		// and 2 with GB gives 2000000 KB.
		float espacioAula = Float.parseFloat(espAula);
		
		if (unidadAula.compareTo("MB")==0)
			espacioAula=espacioAula*1000;
		if (unidadAula.compareTo("GB")==0)
			espacioAula=espacioAula*1000000;
		
		String solicitudMail="";

		// The aula request block runs only when solicitarAdminespacioAula is present and equals
		// 'marcado'. The requested size then comes from nuevo_espacioAula and nuevo_unidadAula.
		String solicitaAdminAula = pagina.getParameter("solicitarAdminespacioAula");
		if(solicitaAdminAula!=null)
		{
			if(solicitaAdminAula.compareTo("marcado")==0)
			{
				String solicEspAula = pagina.getParameter("nuevo_espacioAula");
				String solicUnidadAula = pagina.getParameter("nuevo_unidadAula");
				
				float solicEspacioAula = Float.parseFloat(solicEspAula);
				
				if (solicUnidadAula.compareTo("MB")==0)
					solicEspacioAula=solicEspacioAula*1000;
				if (solicUnidadAula.compareTo("GB")==0)
					solicEspacioAula=solicEspacioAula*1000000;
				
				// The mail line keeps the value and unit as typed, while the request record below
				// gets the KB conversion.
				solicitudMail+=solicEspAula+" "+solicUnidadAula+" para el aula.";
				// Each mail line also carries the text the controller returns for the last change
				// of that aula.
				solicitudMail+=" Último cambio: "+controlConfiguracionAlmacenamiento.ultimoCambioAulaPorSeguimientoAlmacenamientoMaterial(curso.getId())+"<br>\n";
				// Recorded against the current aula id with level 'Aula'; the commission branch
				// below uses the commission id and 'Comision' instead.
				controlConfiguracionAlmacenamiento.generarSolicitudAlmacenamientoAulaCom(pagina.getIdPersona(), pagina.getIdAula(), solicEspacioAula,"Aula");
			}
		}
		
		// Index j is used both to build parameter names and to fill espacioComs, which keeps the
		// array aligned with comisiones.
		for(int j=0; j<comisiones.size(); j++)
		{
			
			Comision comision=(Comision)comisiones.elementAt(j);

			String espCom = pagina.getParameter("espacioComision_"+comision.getId());
			String unidadCom = pagina.getParameter("unidadComision_"+comision.getId());
			
			float espacioCom = Float.parseFloat(espCom);
			
			if (unidadCom.compareTo("MB")==0)
				espacioCom=espacioCom*1000;
			if (unidadCom.compareTo("GB")==0)
				espacioCom=espacioCom*1000000;
			
			espacioComs[j]=espacioCom;
			
			// Same optional request flow as for the aula, with field names suffixed by the
			// commission id; the mail line names the commission and its id.
			String solicitaAdminCom = pagina.getParameter("solicitarAdminespacioComision_"+comision.getId());
			if(solicitaAdminCom!=null)
			{
				if(solicitaAdminCom.compareTo("marcado")==0)
				{			
					String solicEspCom_i = pagina.getParameter("nuevo_espacioComision_"+comision.getId());
					String solicUnidCom_i = pagina.getParameter("nuevo_unidadComision_"+comision.getId());
					
					float solicEspacioCom = Float.parseFloat(solicEspCom_i);
					
					if (solicUnidCom_i.compareTo("MB")==0)
						solicEspacioCom=solicEspacioCom*1000;
					if (solicUnidCom_i.compareTo("GB")==0)
						solicEspacioCom=solicEspacioCom*1000000;					
					
					solicitudMail+=solicEspCom_i+" "+solicUnidCom_i+" para la comisión "+comision.getNombre()+"(Id: "+comision.getId()+")"+".";
					solicitudMail+=" Último cambio: "+controlConfiguracionAlmacenamiento.ultimoCambioAulaPorSeguimientoAlmacenamientoMaterial(comision.getId())+"<br>\n";
					controlConfiguracionAlmacenamiento.generarSolicitudAlmacenamientoAulaCom(pagina.getIdPersona(), comision.getId(), solicEspacioCom,"Comision");
				}
			}		
		}
		// The mail is built only when at least one request was generated. It names the requester,
		// the aula and its organization, then lists each request line.
		if(solicitudMail.length()>0)
		{
			String cuerpoMail="";
			// The requester is loaded by the current person id so the mail body can carry their
			// name and document number.
			Persona personaSolic=(Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", pagina.getIdPersona());
			cuerpoMail+="El Sr: "+personaSolic.getNombreYApellido()+", DNI: "+personaSolic.getNumeroDoc()+"<br>\n";
			cuerpoMail+="Solicita ampliación del espacio de almacenamiento del aula: "+curso.getNombre()+", Id: "+curso.getId()+"<br>\n";
			// The organization line is added only when the aula has a parent. A parent named
			// TIPO_AULAS.CAMPUS is reported as the central area; any other parent is reported by
			// its name.
			if(curso.getAulaCompuesta()!=null) {
				if(curso.getAulaCompuesta().getNombre().compareTo(TIPO_AULAS.CAMPUS)==0)
				{
					cuerpoMail+="correspondiente al Área Central <br>\n";
				}
				else
				{
					cuerpoMail+="correspondiente a la facultad: "+curso.getAulaCompuesta().getNombre()+"<br>\n";
				}
			}
			cuerpoMail+="Se solicita:<br>\n";
			cuerpoMail+=solicitudMail;
			// Sending is skipped when MAIL_ALMACENAMIENTO is empty. A value without a comma counts
			// as a single account (unaCuenta true); a comma-separated list sets unaCuenta to
			// false.
			if(DATOS_GENERALES.MAIL_ALMACENAMIENTO.compareTo("")!=0)
			{
				boolean unaCuenta= (DATOS_GENERALES.MAIL_ALMACENAMIENTO.indexOf(",")<0);
				EnviarMailGmail enviarMailGmail = new EnviarMailGmail();
				enviarMailGmail.enviandoMail(unaCuenta,DATOS_GENERALES.MAIL_ALMACENAMIENTO,"Ampliación del espacio de almacenamiento del aula",cuerpoMail,"","");
			}
		}
		// The limits are saved after any requests and mail, and the controller's returned string
		// becomes this method's result.
		return controlConfiguracionAlmacenamiento.actualizarConfiguracionAlmacenamiento(pagina.getIdPersona(), pagina.getIdAula(), espacioAula, comisiones, espacioComs);
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","guardarCambios");}
		// Reached only when Utils.generarExcepcion returns instead of throwing.
		return "";
	}
	
	/**
	 * Assembles the administration page in a fixed order: the disk chart, the pending request
	 * table, then the search form with its default tracking table. Only the chart section catches
	 * its own failures and turns them into a warning.
	 */
	public String generarHTMLAdministracionAlmacenamiento() throws Exception {
		String html="";
		
		html+= generarHTMLGraficoDeAlmacenamiento2();
		html+= generarHTMLTablaSolicitudesAlmacenamiento();
		html+= generarHTMLCambioAlmacenamiento();
		// The Volver URL carries the current time in milliseconds as REFRESH, so each rendering
		// produces a different URL, together with Accion2=CANCELAR.
		html += "<br/><center><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_CANCELAR+
		"\" type=\"button\" name=\"Cancelar\" onClick=\"MM_goToURL('parent','"
					+pagina.getPathPaginas()+"administracion.jsp?"+"REFRESH"+"="+new Long(new Date().getTime())+"&"+"Accion2"+"="+ACCIONES_A_REALIZAR.CANCELAR+
					"');\" value=\"Volver\"></center>\n";
		
			return html;
	}
	
	/**
	 * Charts used against available space for the whole files home directory. It runs the command
	 * built from SCRIPT_BASH.ESPACIO_CARPETA twice, once with --output=used and once with
	 * --output=avail. Unlike the other builders, it catches any exception in this block and
	 * returns a warning instead, so a failing command or unparsable output does not reach the
	 * caller.
	 */
	public String generarHTMLGraficoDeAlmacenamiento2()
	{	String html="";
		try
		{
			String sentencia = SCRIPT_BASH.ESPACIO_CARPETA+" "+Singleton.HOME_DIR_ARCHIVOS;
			String retornoUsado = ProcesosEnLinux.ejecutarProcesoEnLinuxConRespuesta(sentencia+" --output=used");
			String retornoDisp = ProcesosEnLinux.ejecutarProcesoEnLinuxConRespuesta(sentencia+" --output=avail");
			// Se descarta el encabezado de la salida del comando
			retornoUsado=retornoUsado.trim();
			// After trimming, a fixed number of leading characters is dropped from each output, a
			// different count for each command. The remainder must parse as a single number.
			int indU = 6;
			retornoUsado = retornoUsado.substring(indU,retornoUsado.length());
			retornoDisp=retornoDisp.trim();
			int indD = 4;
			retornoDisp = retornoDisp.substring(indD,retornoDisp.length());
			
			// Both values are divided by 1000000, the same factor deKBaGB uses, and the chart is
			// labelled GB. They are formatted with cortarDouble2Dec and parsed back to double
			// before charting.
			Float usado = new Float((Float.parseFloat(retornoUsado)/1000000));
			Float disp = new Float((Float.parseFloat(retornoDisp)/1000000));
			String usadoA=ManejoString.cortarDouble2Dec(usado.doubleValue());
			String dispA=ManejoString.cortarDouble2Dec(disp.doubleValue());
			
			String htmlscript =UtilsGenerarHtml.scriptGraficoAlmacenamiento("almAula",Double.parseDouble(usadoA),Double.parseDouble(dispA),"GB","");
				
			html+="<script type=\"text/javascript\"> $(function () { $(document).ready(function () {";
			html+= htmlscript;
			html+="});";
			html+="});";
			html+="</script>";
			// The script targets this div through the id almAula. The script is emitted before the
			// div, but it runs only once the document is ready.
			html+="     <div id=\"almAula\" style=\"min-width: 400px; height: 400px; max-width: 400px; margin: 0 auto\"></div>";
		}catch(Exception ex){
			html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("","No es posible generar el gráfico de almacenamiento.");
		}
		return html;
	}
	
	/**
	 * Lists every pending storage request from getSolicitudesAlmacenamiento with a checkbox, plus
	 * an editable new limit on rows marked as last change. All listed ids are stored in the
	 * session under idsSolicAlmacenamiento. procesarSolicitudesAlmacenamientoAdmin and
	 * borrarSolicitudesAlmacenamientoAdmin read that list, so those actions only see requests from
	 * the latest rendering.
	 */
	public String generarHTMLTablaSolicitudesAlmacenamiento() throws Exception
	{	String html="";
	try
	{
		html+="       <div id=\"tablaSolicitudes\" >\n";
		html+="       <fieldset>\n";
		
		html+="     <legend>Solicitudes de Almacenamiento </legend>\n";
		html+="<form name=\"resolverSolicitudAlmac\" id=\"cambiosSegMat\" action=\"\" method=\"post\">\n";
		// Configures the data table so column 1 sorts as European dates and column 6, the checkbox
		// column, cannot be sorted. seleccionarCheckbox links the header checkbox to every row
		// checkbox of class checkSolic.
		html+=jQueryUIPluginsTablas.getHTMLScriptTabla("solicAlmacenamiento", false, false, false, new String[]{}, 1, "{ \"type\": \"date-euro\", targets: 1 },{\"sortable\": false, targets: 6 }",false, true, false, pagina.getPathRaiz(), false, false, true, true,true,false,false, "", false, "",false, "");
		html+=UtilsHTML.seleccionarCheckbox("checksSeleccionarTodos","checkSolic");
		html+="     <table id=\"solicAlmacenamiento\"   class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' > \n";
		html+="        <thead>\n";
		html+="        <tr>\n";
		html+="         <th nowrap=\"nowrap\">Responsable</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"90\">Fecha y hora</th>\n";
		html+="         <th nowrap=\"nowrap\" >Carpeta</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"50\">% En uso</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"70\">Limite Actual</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Limite Solicitado</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Cambiar <input type=\"checkbox\" class=\"checksSeleccionarTodos\" id=\"checksSeleccionarTodos\"  name=\"checksSeleccionarTodos\" title=\"Seleccionar\"  />"+"\n</th>\n";
		html+="        </tr>\n";
		html+="        </thead>\n";
		html+="        <tbody>\n";
				
		Vector idsSolicitudes = new Vector();
		Vector almac = controlConfiguracionAlmacenamiento.getSolicitudesAlmacenamiento();
		for (int i = 0; i < almac.size(); i++ )
		{
			SeguimientoAlmacenamientoMaterial segMat = (SeguimientoAlmacenamientoMaterial)almac.elementAt(i);
			// Every request id is recorded, whatever its last-change flag, because every row gets
			// a checkbox.
			idsSolicitudes.add(segMat.getId());
			String mailResp = EnviarMailGmail.obtenerMailPersona(segMat.getResponsable());
			// The responsible person's name and document are escaped before going into the title
			// attribute and the cell text.
			String titleResp = escaparHtml(segMat.getResponsable().getNombreYApellido()+"\nDNI: "+segMat.getResponsable().getNumeroDoc());
			html+="      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			html+="       <td title=\""+titleResp+"\" >"+escaparHtml(ManejoString.reduceNombre(segMat.getResponsable().getNombreYApellido(),35));			
			if (mailResp.compareTo("")!=0)
			{
				html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailResp);
			}
			html+="</td>\n";
			html+="       <td>"+Utils.getStrSqlDate(segMat.getFecha())+" "+Utils.getHoraTimestamp(segMat.getFecha())+"</td>\n";
			// For personal storage the folder column shows the person; otherwise it shows the aula
			// or commission, with a tooltip built from its parent chain.
			if (segMat.isAlmacenamientoPersonal())
			{
				String mailPersona = EnviarMailGmail.obtenerMailPersona(segMat.getPersona());
				String titlePers = segMat.getPersona().getNombreYApellido()+"\nDNI: "+segMat.getPersona().getNumeroDoc();
				html+="       <td title=\"Personal: "+titlePers+"\" >"+ManejoString.reduceNombre(segMat.getPersona().getNombreYApellido(),35);
				if (mailPersona.compareTo("")!=0)
				{
					html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
				}
				html+="       </td>";
			}else{
				String detalleAula = "";
				// For level 'Aula' the organization is the aula's parent. Any other level is
				// treated as a commission, whose parent is the aula and whose organization is two
				// levels up. CAMPUS is shown as Area Central.
				if(segMat.getNivel().compareTo("Aula")==0)
				{
					String org = segMat.getAula().getAulaCompuesta().getNombre();
					if(org.compareTo(TIPO_AULAS.CAMPUS)==0)
						org="Area Central";
					detalleAula+="Aula: "+segMat.getAula().getNombre()+"-Organizacion: "+org;
				}
				else
				{
					String org = segMat.getAula().getAulaCompuesta().getAulaCompuesta().getNombre();
					if(org.compareTo(TIPO_AULAS.CAMPUS)==0)
						org="Area Central";
					detalleAula+="Comisión: "+segMat.getAula().getNombre()+"-Aula: "+segMat.getAula().getAulaCompuesta().getNombre()+"-Organizacion: "+org;
					
				}
				html+="       <td title=\""+detalleAula+"\">"+segMat.getAula().getNombre()+"</td>";
			}
			
			// The usage percent is computed only for last-change rows; older rows show a dash.
			if (segMat.isUltimoCambio())
			{
				if (segMat.isAlmacenamientoPersonal())
				{
					html+="       <td><center>"+porcentajeUsadoPersona(segMat.getPersona().getId())+"</center></td>\n";
				}else{
					html+="       <td><center>"+porcentajeUsadoAula(segMat.getAula(),segMat.getNivel(),false)+"</center></td>\n";
				}
			}else{
				html+="       <td><center>-</center></td>\n";
			}
			// The previous limit is formatted by Utils.valorUnidadAlmacenamiento, while an
			// editable new limit is split into a number and a unit with the same thresholds used
			// elsewhere.
			html+="       <td>"+Utils.valorUnidadAlmacenamiento(segMat.getLimiteAnterior().doubleValue())+"</td>\n";
			if (segMat.isUltimoCambio())
			{
				// Prefills the editable field with the requested limit in the largest unit it
				// reaches, passed through cortarDoubleSinDecimal. Example: 1500 KB reaches 1000
				// but not 1000000, so the unit is MB and the value 1.5 before formatting. The
				// input itself allows 1 to 999.
				double valorAula = segMat.getLimiteNuevo().doubleValue();
				String unidadAula="KB";
				if(valorAula>=1000)
				{	
					if(valorAula>=1000000)
					{	unidadAula="GB";
						valorAula=valorAula/deKBaGB;
					}
					else
					{	unidadAula="MB";
						valorAula=valorAula/deKBaMB;
					}
				}
				String valorSelAula = ManejoString.cortarDoubleSinDecimal(valorAula);
				// The fields espacioAlmac<id> and unidadAlmac<id> use the request id; the save
				// methods rebuild the same names from the session ids.
				String id = segMat.getId().toString();
				html+="       <td>"+TagsHTML.inputNumber("espacioAlmac"+id,"",valorSelAula,"1","999","","",false,"",false,"");
				html+=UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadAlmac"+id,unidadAula)+"</td>\n";
			} else {
				html+="       <td>"+Utils.valorUnidadAlmacenamiento(segMat.getLimiteNuevo().doubleValue())+"</td>\n";
			}
			// The checkbox posts the value 'checked' under checkbox_<id>, and the process and
			// discard methods compare it ignoring case.
			html+="      <td><input type=\"checkbox\" class=\"checkSolic\" id=\"checkbox_"+segMat.getId()+"\" name=\"checkbox_"+segMat.getId()+"\" value=\"checked\" title=\"Seleccionar solicitud para procesar\" /> </td>\n";
			html+="      </tr>\n";
		}
		html+="        </tbody>\n";
		html+="     </table>\n";
		
		// Three Ajax endpoints on the generic page: discard (AccionTablaSAM=Borrar), resolve
		// (AccionTablaSAM=Guardar), and a tracking search (AccionBusquedaSAM=Buscar). The resolve
		// button receives the search URL as well.
		String paginaAjaxSolicDescartar     = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarPedidosAlmacenamiento&"+"ajaxAccion"+"=procesarSolicitudesAlmacenamiento&AccionTablaSAM=Borrar";
		String paginaAjaxSolic     = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarPedidosAlmacenamiento&"+"ajaxAccion"+"=procesarSolicitudesAlmacenamiento&AccionTablaSAM=Guardar";
		String paginaAjaxSegs     = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarPedidosAlmacenamiento&"+"ajaxAccion"+"=actualizarBusquedaSeguimientoAlmacMaterial&AccionBusquedaSAM=Buscar";
		html+=UtilsGetHtmlResponsivo.getHTMLDosBotonesIguales("<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" type=\"button\" onclick=\"actualizarListadoSolicitudesDescartar('"+paginaAjaxSolicDescartar+"')\" name=\"BorrarSolicitudes\" value=\"Descartar Solicitudes\">","<input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" onclick=\"actualizarListadoSolicitudes('"+paginaAjaxSolic+"','"+paginaAjaxSegs+"')\" name=\"GenerarSolicitudes\" value=\"Resolver Solicitudes\">");
		html+="</form>\t\n";
						
		html+="   </fieldset><br/></div>\n";
		// Set only after the whole table is built; an exception during the loop leaves the
		// previous session list in place.
		pagina.getSession().setAttribute("idsSolicAlmacenamiento", idsSolicitudes);
	}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaSolicitudesAlmacenamiento");}
				return html;
	}
	
	/**
	 * Builds the search form for tracking records and campus information, then appends the default
	 * tracking table. The names used here match the parameters actualizarTablaBusqueda reads:
	 * tipoBusqueda, TipoCambioAlmacenamiento, apellido, nombres, documento, busquedaTipoAula,
	 * busquedaFacultad_<type id>, busquedaAula, busquedaFechas, busquedaFechaIni, busquedaFechaFin
	 * and BusquedaUltimosCambios.
	 */
	public String generarHTMLCambioAlmacenamiento() throws Exception
	{	String html="";
	try
	{
		ControlAula controlAula = new ControlAula(persistencia);
		
		html+="<fieldset>\n";
		html+="<legend>Ingrese datos de b&uacute;squeda</legend>\n";	
		html+="<form name=\"busquedaSegMat\" id=\"busquedaSegMat\" action=\"\" method=\"post\">\n";
		
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(
				false,
				"",
				"",
				"Buscar en:",
				"tipoBusqueda",
				TagsHTML.inputRadio("tipoBusqueda_Seg", "tipoBusqueda", "seguimientoCambioAlm", "","cambiarOpcionesBusquedaSegAlmMat('seguimiento')" , "", "", true, true,"", false, "Seguimiento de Cambios de Almacenamiento")+
				TagsHTML.inputRadio("tipoBusqueda_Info", "tipoBusqueda", "informacionCampus", "","cambiarOpcionesBusquedaSegAlmMat('informacion')", "", "", false, true,"", false, "Información del Campus"),
				false,
				false,
				""
				);
		
		String camposPersonal=UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales(
				TagsHTML.inputText("apellido", "", "","" , "", "Apellido",false,"", false, false),
				TagsHTML.inputText("nombres", "", "","" , "", "Nombre",false,"", false, false),
				TagsHTML.inputText("documento", "", "","" , "", "Documento",false,"", false, false)
				);
		camposPersonal+="<br/>";
				
		// Organization selector: 'Todas' first, then one option per organization type by id in
		// ascending orden, and TIPO_AULAS.CAMPUS last with the central-area label.
		String opcionesTA = UtilsGenerarHtml.genererarHtmlOpcionSelect("Todas", "Todas", true);
		
		Vector tiposOrgs = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.TipoOrganizacion","orden ascending","");
		String htmlOpcionesFacultad="";
		for (int i=0; i<tiposOrgs.size(); i++)
		{
			TipoOrganizacion tipoOrg = (TipoOrganizacion)tiposOrgs.elementAt(i);
			opcionesTA+=UtilsGenerarHtml.genererarHtmlOpcionSelect(tipoOrg.getId().toString(), tipoOrg.getNombre(), false);
			opcionesTA+="\n";
			
			// For each type, a hidden div whose id is the type id holds a faculty select named
			// busquedaFacultad_<type id>. Its default option is a lower-case 'todas'.
			// Organizations whose state description equals ESTADO_AULAS.ELIMINADO are left out.
			htmlOpcionesFacultad+="      <div id=\""+tipoOrg.getId()+"\" style=\"display:none\">";
			String opcionesFac = UtilsGenerarHtml.genererarHtmlOpcionSelect("todas", "Todas", true);
			Vector listadoFacultades = controlAula.obtenerFacultadesDeTipoOrganizacion(tipoOrg.getId());
			for (int j=0;j<listadoFacultades.size();j++){
				Organizacion fac = (Organizacion)listadoFacultades.elementAt(j);
				if (fac.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.ELIMINADO)!=0)
					opcionesFac+=UtilsGenerarHtml.genererarHtmlOpcionSelect(fac.getId().toString(), fac.getNombre(), false);
			}
			htmlOpcionesFacultad+=UtilsGetHtmlResponsivo.getHTMLElementoForm(
					false,
					"",
					"",
					tipoOrg.getNombre()+":",
					"busquedaFacultad_"+tipoOrg.getId(),
					TagsHTML.inputSelect("busquedaFacultad_"+tipoOrg.getId(),"", "", "", "", "", false, "", false, opcionesFac),
					false,
					false,
					""
					);
					htmlOpcionesFacultad+="</div>";
		}
		opcionesTA+=UtilsGenerarHtml.genererarHtmlOpcionSelect(TIPO_AULAS.CAMPUS, TIPO_AULAS.AREA_CENTRAL, false);
		
		String camposAula="";
		camposAula+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Organización:","busquedaTipoAula",
				TagsHTML.inputSelect("busquedaTipoAula","", "", "mostrarOrganizacion_Almacenamiento()", "", "", false, "", false, opcionesTA),false,false,"");
		camposAula+=htmlOpcionesFacultad;
		camposAula+=UtilsGetHtmlResponsivo.getHTMLElementoForm(false,"","","Aula:","busquedaAula",
				TagsHTML.inputText("busquedaAula","", "", "", "", "", false, "", false, false),false,false,"");

		
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(
				false,
				"",
				"",
				"<div id=\"titulo_TipoDatos\" >Tipos de Cambios de almacenamiento:</div>",
				"TipoCambioAlmacenamiento",
				"<div id=\"segAlmMat_Todos\" style=\"display:block\">"+TagsHTML.inputRadio("TipoCambioAlmacenamiento_Todo", "TipoCambioAlmacenamiento", "Todos", "","" , "", "", true, true,"", false, "Todos")			+"</div>"+
				TagsHTML.inputRadio("TipoCambioAlmacenamiento_Pers", "TipoCambioAlmacenamiento", "Personal", "","" , "", "", false, true,"", false, "Personal")		+camposPersonal+
				TagsHTML.inputRadio("TipoCambioAlmacenamiento_Aula", "TipoCambioAlmacenamiento", "Aula", "","" , "", "", false, true,"", false, "Aula")		+camposAula,
				false,
				false,
				""
				);
		
		
		html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaIni",null,null);
		html+=jQueryUIPlugins.getHTMLScriptFecha("busquedaFechaFin",null,null);
		
		// Por defecto se busca desde el inicio del mes actual hasta hoy
		Timestamp finali_Tabla=Utils.hoySqlDate24Horas();
		// Date.getMonth is zero-based, so adding 1 hands fechaInicioMes the calendar month number.
		Timestamp inicio_Tabla=Utils.fechaInicioMes(finali_Tabla.getMonth()+1);
		String fechaInicio=Utils.getStrSqlDate(inicio_Tabla);
		String fechaFinal=Utils.getStrSqlDate(finali_Tabla);
		
		html+="<div id=\"segAlmMat_FechaUltCambios\" style=\"display:block\"> \n";
		String htmlFechas = UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
						false,
						"",
						"",
						"Fecha de inicio:",
						"busquedaFechaIni",
						TagsHTML.inputTextFecha("busquedaFechaIni", "", fechaInicio ,  false, false, false),
						false,
						false,
						""
						),
				UtilsGetHtmlResponsivo.getHTMLElementoForm(
						false,
						"",
						"",
						"Fecha de fin:",
						"busquedaFechaFin",
						TagsHTML.inputTextFecha("busquedaFechaFin", "", fechaFinal , false, false, false),
						false,
						false,
						""
						)
				);
				
		// The date checkbox starts ticked with value 'verdadero', and the date fields sit inside
		// segAlmMat_Fechas next to it.
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(
				false,
				"",
				"",
				"Buscar por fechas",
				"busquedaFechas",
				TagsHTML.inputCheckbox("busquedaFechas","","verdadero","","mostrarOcultarFechasSegAlmMat(this)","","",true,"",false,"Si")			 			+" <div id=\"segAlmMat_Fechas\" style=\"display:block\"> "
				+htmlFechas+"</div>\n",
				false,
				false,
				""
				);
		
		// The last-changes checkbox also starts ticked with 'verdadero', matching the true passed
		// to the default table below.
		html+=UtilsGetHtmlResponsivo.getHTMLElementoForm(
				false,
				"",
				"",
				"Mostrar solo los últimos cambios",
				"BusquedaUltimosCambios",
				TagsHTML.inputCheckbox("BusquedaUltimosCambios", "", "verdadero", "", "", "", "", true, "",false, "Si"),
				false,
				false,
				""
				);
		html+="</div>";
		
		String paginaAjax     = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarPedidosAlmacenamiento&"+"ajaxAccion"+"=actualizarBusquedaSeguimientoAlmacMaterial&AccionBusquedaSAM=Buscar";
		html+="<div align=\"center\"><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR+"\" type=\"button\" onclick=\"actualizarListadoSeguimiento('"+paginaAjax+"')\" name=\"Buscar\" value=\"Ver Datos\"></div>\n";
		html+="</form>\t\n";
		html+="</fieldset> <br/>\n";
		// The initial table shows all change types with no name or place filters, limited to the
		// current month and to last changes only.
		html+=generarHTMLTablaCambioAlmacenamiento("Todos",null,null,null,"","","","", true, inicio_Tabla,finali_Tabla, true);
	}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLCambioAlmacenamiento");}
				return html;
	}

	/**
	 * Lists the tracking records matching the filters, with columns like the request table. Only
	 * records flagged as last change get an editable limit and a checkbox. Only their ids go into
	 * the session under idsSeguimientoAlmacMat, which guardarCambiosAlmacenamientoSeguimAdmin
	 * reads later; older records are read-only history.
	 */
	public String generarHTMLTablaCambioAlmacenamiento(String tipoCambio, String apellido, String nombre, String numero_doc, 
					String tipoAula, String tipoOrg, String facultad, String aula, boolean buscarFechas, 
					Timestamp fechaDesde, Timestamp fechaHasta, boolean ultimosCambios) throws Exception
	{	String html="";
	try
	{
		html+="       <div id=\"tablaCambios\" >\n";
		html+="       <fieldset>\n";
		html+="     <legend>Seguimiento de Cambios de Almacenamiento </legend>\n";
		html+="<form name=\"cambiosSegMat\" id=\"cambiosSegMat\" action=\"\" method=\"post\">\n";
		html+=jQueryUIPluginsTablas.getHTMLScriptTabla("seguimientoAlmacenamiento", false, false, false, new String[]{}, 1, "{ \"type\": \"date-euro\", targets: 1 },{\"sortable\": false, targets: 6 }",false, true, false, pagina.getPathRaiz(), false, false, true, true, true,false,false, "", false, "",false, "");
		html+=UtilsHTML.seleccionarCheckbox("checksSeleccionarTodosSA","checkSegAlmMat");
		html+="     <table id=\"seguimientoAlmacenamiento\"  class='"+ESTILOS_CSS.TABLAS+"' width='100%' > \n";
		html+="        <thead>\n";
		html+="        <tr>\n";
		html+="         <th nowrap=\"nowrap\">Responsable</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"90\">Fecha y hora</th>\n";
		html+="         <th nowrap=\"nowrap\" >Carpeta</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"50\">% En uso</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"70\">Limite Anterior</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Limite Nuevo</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Cambiar <input type=\"checkbox\" class=\"checksSeleccionarTodosSA\" id=\"checksSeleccionarTodosSA\"  name=\"checksSeleccionarTodosSA\" title=\"Seleccionar\"  />"+"\n</th>\n";
		html+="        </tr>\n";
		html+="        </thead>\n";
		html+="        <tbody>\n";
				
		// The filtering is done by the controller; this method only renders what it returns.
		Vector almac = controlConfiguracionAlmacenamiento.getSeguimientosCambioAlmacenamiento(tipoCambio,apellido,nombre,numero_doc,tipoAula,tipoOrg,facultad,aula, buscarFechas, fechaDesde, fechaHasta,ultimosCambios);
		Vector idsSegsAlmMat = new Vector();
		for (int i = 0; i < almac.size(); i++ )
		{
			SeguimientoAlmacenamientoMaterial segMat = (SeguimientoAlmacenamientoMaterial)almac.elementAt(i);
			if (segMat.isUltimoCambio())
				idsSegsAlmMat.add(segMat.getId());
			String mailResp = EnviarMailGmail.obtenerMailPersona(segMat.getResponsable());
			String titleResp = segMat.getResponsable().getNombreYApellido()+"\nDNI: "+segMat.getResponsable().getNumeroDoc();
			html+="      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			html+="       <td title=\""+titleResp+"\" >"+ManejoString.reduceNombre(segMat.getResponsable().getNombreYApellido(),35);			
			if (mailResp.compareTo("")!=0)
			{
				html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailResp);
			}
			html+="</td>\n";
			html+="       <td>"+Utils.getStrSqlDate(segMat.getFecha())+" "+Utils.getHoraTimestamp(segMat.getFecha())+"</td>\n";
			if (segMat.isAlmacenamientoPersonal())
			{
				String mailPersona = EnviarMailGmail.obtenerMailPersona(segMat.getPersona());
				String titlePers = segMat.getPersona().getNombreYApellido()+"\nDNI: "+segMat.getPersona().getNumeroDoc();
				html+="       <td title=\"Personal: "+titlePers+"\" >"+ManejoString.reduceNombre(segMat.getPersona().getNombreYApellido(),35);
				if (mailPersona.compareTo("")!=0)
				{
					html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
				}
				html+="       </td>";
			}else{
				String detalleAula = "";
				if(segMat.getNivel().compareTo("Aula")==0)
				{
					String org = segMat.getAula().getAulaCompuesta().getNombre();
					if(org.compareTo(TIPO_AULAS.CAMPUS)==0)
						org="Area Central";
					detalleAula+="Aula: "+segMat.getAula().getNombre()+"-Organizacion: "+org;
				}
				else
				{
					String org = segMat.getAula().getAulaCompuesta().getAulaCompuesta().getNombre();
					if(org.compareTo(TIPO_AULAS.CAMPUS)==0)
						org="Area Central";
					detalleAula+="Comisión: "+segMat.getAula().getNombre()+"-Aula: "+segMat.getAula().getAulaCompuesta().getNombre()+"-Organizacion: "+org;
					
				}
				html+="       <td title=\""+detalleAula+"\">"+segMat.getAula().getNombre()+"</td>";
			}
			
			
			// This check and the two below it each test isUltimoCambio. A row that is not the last
			// change shows a dash in both the usage and the selection columns and a plain text new
			// limit.
			if (segMat.isUltimoCambio())
			{
				if (segMat.isAlmacenamientoPersonal())
				{
					html+="       <td><center>"+porcentajeUsadoPersona(segMat.getPersona().getId())+"</center></td>\n";
				}else{
					html+="       <td><center>"+porcentajeUsadoAula(segMat.getAula(),segMat.getNivel(),false)+"</center></td>\n";
				}
			}else{
				html+="       <td><center>-</center></td>\n";
			}
			html+="       <td>"+Utils.valorUnidadAlmacenamiento(segMat.getLimiteAnterior().doubleValue())+"</td>\n";
			if (segMat.isUltimoCambio())
			{
				double valorAula = segMat.getLimiteNuevo().doubleValue();
				String unidadAula="KB";
				if(valorAula>=1000)
				{	
					if(valorAula>=1000000)
					{	unidadAula="GB";
						valorAula=valorAula/deKBaGB;
					}
					else
					{	unidadAula="MB";
						valorAula=valorAula/deKBaMB;
					}
				}
				String valorSelAula = ManejoString.cortarDoubleSinDecimal(valorAula);
				String id = segMat.getId().toString();
				html+="       <td>"+TagsHTML.inputNumber("espacioAlmac"+id,"",valorSelAula,"1","999","","",false,"",false,"");
				html+=UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadAlmac"+id,unidadAula)+"</td>\n";
			} else {
				html+="       <td>"+Utils.valorUnidadAlmacenamiento(segMat.getLimiteNuevo().doubleValue())+"</td>\n";
			}
			
			if (segMat.isUltimoCambio())
			{
				html+="      <td><input type=\"checkbox\" class=\"checkSegAlmMat\" id=\"checkbox_"+segMat.getId()+"\" name=\"checkbox_"+segMat.getId()+"\" value=\"checked\" title=\"Seleccionar para cambiar\" /> </td>\n";
			} else {
				html+="       <td><center>-</center></td>\n";
			}
			html+="      </tr>\n";
		}
		html+="        </tbody>\n";
		html+="     </table>\n";
		// Submits through AccionBusquedaSAM=Guardar, the action that changes the selected tracking
		// limits.
		String paginaAjax     = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarPedidosAlmacenamiento&"+"ajaxAccion"+"=actualizarBusquedaSeguimientoAlmacMaterial&AccionBusquedaSAM=Guardar";
		html+="<div align=\"center\"><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" onclick=\"actualizarListadoSeguimientoPorCambio('"+paginaAjax+"')\" name=\"Buscar\" value=\"Cambiar Datos\"></div>\n";

		html+="</form>\t\n";
						
		html+="   </fieldset><br/></div>\n";
		// Only last-change ids are stored, matching the rows that rendered a checkbox.
		pagina.getSession().setAttribute("idsSeguimientoAlmacMat", idsSegsAlmMat);
	}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaCambioAlmacenamiento");}
				return html;
	}
	
	/**
	 * Lists the persons found by name and document, each with personal storage usage, current
	 * limit, an editable new limit prefilled with that limit, and a checkbox. The ids go to the
	 * session under IdsPersonas for guardarCambiosAlmacenamientoPersonaAdmin. It uses the same
	 * container id tablaCambios and table id seguimientoAlmacenamiento as the tracking table.
	 */
	public String generarHTMLTablaInformacionPersonas(String apellido, String nombre, String numero_doc) throws Exception
	{	String html="";
	try
	{
		html+="       <div id=\"tablaCambios\" >\n";
		html+="       <fieldset>\n";
		html+="     <legend>Personas </legend>\n";
		html+="<form name=\"cambiosSegMat\" id=\"cambiosSegMat\" action=\"\" method=\"post\">\n";
		html+=jQueryUIPluginsTablas.getHTMLScriptTabla("seguimientoAlmacenamiento", false, false, false, new String[]{}, 1, "{\"sortable\": false, targets: 5 }",false, true, false, pagina.getPathRaiz(), false, false, true, true, true,false,false, "", false, "",false, "");
		html+=UtilsHTML.seleccionarCheckbox("checksSeleccionarTodasPers","checkPers");
		html+="   <table id=\"seguimientoAlmacenamiento\"  class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' > \n";
		html+="        <thead>\n";
		html+="        <tr>\n";
		html+="         <th nowrap=\"nowrap\">Persona</th>\n";
		html+="         <th nowrap=\"nowrap\"> DNI</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"50\">% En uso</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"70\">Limite Anterior</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Limite Nuevo</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Cambiar <input type=\"checkbox\" class=\"checksSeleccionarTodasPers\" id=\"checksSeleccionarTodasPers\" name=\"checksSeleccionarTodasPers\" title=\"Seleccionar\"  />"+"\n</th>\n";
		html+="        </tr>\n";
		html+="        </thead>\n";
		html+="        <tbody>\n";
				
		Vector personas = controlConfiguracionAlmacenamiento.getInfoPersonas(apellido,nombre,numero_doc);
		Vector idsPers = new Vector();
		for (int i = 0; i < personas.size(); i++ )
		{
			Persona pers = (Persona)personas.elementAt(i);
			idsPers.add(pers.getId());
			
			html+="      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' >\n";
			String mailPersona = EnviarMailGmail.obtenerMailPersona(pers);
			String titlePers = pers.getNombreYApellido();
			html+="       <td title=\""+titlePers+"\" >"+ManejoString.reduceNombre(pers.getNombreYApellido(),35);
			if (mailPersona.compareTo("")!=0)
			{
				html+=UtilsGetHtmlResponsivo.getHTMLIconoEnvioMailModal(mailPersona);
			}
			html+="       </td>";
			html+="       <td><center>"+pers.getNumeroDoc()+"</center></td>\n";
			// porcentajeUsadoPersona may create and persist a personal configuration and a
			// personal folder for a person who has none, so rendering this table can write data.
			html+="       <td><center>"+porcentajeUsadoPersona(pers.getId())+"</center></td>\n";
			
			// If pers has no personal configuration at this point, the previous limit shows as 0
			// KB and falls in the KB branch below.
			Float limiteAnterior = new Float(0);
			ConfiguracionPersonal confPers=null;
			if (pers.getConfiguracionPersonal()!=null)
			{
				confPers=pers.getConfiguracionPersonal();
				limiteAnterior=confPers.getEspacioFisicoDisponible();
			}
			html+="       <td>"+Utils.valorUnidadAlmacenamiento(limiteAnterior.doubleValue())+"</td>\n";
			double valorAula = limiteAnterior.doubleValue();
			String unidadAula="KB";
			if(valorAula>=1000)
			{	
				if(valorAula>=1000000)
				{	unidadAula="GB";
					valorAula=valorAula/deKBaGB;
				}
				else
				{	unidadAula="MB";
					valorAula=valorAula/deKBaMB;
				}
			}
			String valorSelAula = ManejoString.cortarDoubleSinDecimal(valorAula);
			String id = pers.getId().toString();
			// The input is written inline with min 1 and max 999 and is named espacioAlmac<person
			// id>, the name the person save method reads.
			html+="       <td><input name=\"espacioAlmac"+id+"\" type=\"number\" class=\"cargaInput\" id=\""+"espacioAlmac"+id+"\" "+"value=\""+valorSelAula+"\" min=\"1\" max=\"999\" style=\"width:50px\" />\n";
			html+=UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadAlmac"+id,unidadAula)+"</td>\n";
			html+="      <td><input type=\"checkbox\" class=\"checkPers\" id=\"checkbox_"+id+"\" name=\"checkbox_"+id+"\" value=\"checked\" title=\"Seleccionar para cambiar\" /> </td>\n";
			html+="      </tr>\n";
		}
		html+="        </tbody>\n";
		html+="     </table>\n";
		
		String paginaAjax     = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarPedidosAlmacenamiento&"+"ajaxAccion"+"=actualizarBusquedaSeguimientoAlmacMaterial&AccionBusquedaSAM=GuardarInfoPersona";
		html+="<div align=\"center\"><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" onclick=\"actualizarListadoSeguimientoPorCambio('"+paginaAjax+"')\" name=\"Buscar\" value=\"Cambiar Datos\"></div>\n";

		html+="</form>\t\n";
		html+="   </fieldset><br/></div>\n";
		pagina.getSession().setAttribute("IdsPersonas", idsPers);
	}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaInformacionPersonas");}
				return html;
	}

	/**
	 * Lists each matching aula, followed by one row per commission of that aula, each with usage,
	 * current limit, an editable new limit and a checkbox. Aula and commission ids go into one
	 * session list under PARAMETROS_PAGINAS.IDS_AULAS. A hidden TipoAula<id> field holds 'Aula' or
	 * 'Comision', which guardarCambiosAlmacenamientoAulaAdmin reads back next to each id.
	 */
	public String generarHTMLTablaInformacionAulas(String tipoAula, String busqTipoOrg, String busqFac,String nombreAula) throws Exception
	{	String html="";
	try
	{
		html+="       <div id=\"tablaCambios\" >\n";
		html+="       <fieldset>\n";
		html+="     <legend>Seguimiento de Cambios de Almacenamiento </legend>\n";
		html+="<form name=\"cambiosSegMat\" id=\"cambiosSegMat\" action=\"\" method=\"post\">\n";
		html+=jQueryUIPluginsTablas.getHTMLScriptTabla("seguimientoAlmacenamiento", false, false, false, new String[]{}, 1, " { \"type\": \"date-euro\", targets: 6 }",false, true, false, pagina.getPathRaiz(), false, false, true, true, true,false,false, "", false, "",false, "");
		html+=UtilsHTML.seleccionarCheckbox("checksSeleccionarTodasAulas","checkAula");
		html+="     <table id=\"seguimientoAlmacenamiento\"   class='"+ESTILOS_CSS.TABLAS+"' cellspacing='0' width='100%' > \n";
		html+="        <thead>\n";
		html+="        <tr>\n";
		html+="         <th nowrap=\"nowrap\" >Tipo</th>\n";
		html+="         <th nowrap=\"nowrap\" >Carpeta</th>\n";
		html+="         <th nowrap=\"nowrap\" >Organización</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"50\">% En uso</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"70\">Limite Anterior</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Limite Nuevo</th>\n";
		html+="         <th nowrap=\"nowrap\" width=\"150\">Cambiar <input type=\"checkbox\" class=\"checksSeleccionarTodasAulas\" id=\"checksSeleccionarTodasAulas\" name=\"checksSeleccionarTodasAulas\" title=\"Seleccionar\"  />"+"\n</th>\n";
		html+="        </tr>\n";
		html+="        </thead>\n";
		html+="        <tbody>\n";
				
		Vector aulas = controlConfiguracionAlmacenamiento.getInfoAulas(tipoAula,busqTipoOrg,busqFac,nombreAula);
		Vector idsAulas = new Vector();
		String htmlHiddenTipoAula="";
		ControlAula controlAula = new ControlAula(persistencia);
		for (int i = 0; i < aulas.size(); i++ )
		{
			Curso aula = (Curso)aulas.elementAt(i);
			idsAulas.add(aula.getId());
			html+="      <tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"' > <td>Aula";
			html+=TagsHTML.inputHidden("TipoAula"+aula.getId(),"","Aula");
			String detalleAula="";
			// The organization is the aula's parent name, with CAMPUS shown as Area Central; the
			// same text is repeated on every commission row of this aula.
			String detalleOrg=aula.getAulaCompuesta().getNombre();
			if(detalleOrg.compareTo(TIPO_AULAS.CAMPUS)==0)
				detalleOrg="Area Central";
			detalleAula+=aula.getNombre();
			html+="       <td title=\""+detalleAula+"\">"+ManejoString.reduceNombre(detalleAula,35)+"</td>";
			html+="       <td title=\""+detalleOrg+"\">"+ManejoString.reduceNombre(detalleOrg,30)+"</td>";
			html+="       <td><center>"+porcentajeUsadoAula(aula,"Aula",false)+"</center></td>\n";
			html+="       <td>"+Utils.valorUnidadAlmacenamiento(aula.getEspacioFisicoDisponible().doubleValue())+"</td>\n";
			double valorAula = aula.getEspacioFisicoDisponible().doubleValue();
			String unidadAula="KB";
			if(valorAula>=1000)
			{	
				if(valorAula>=1000000)
				{	unidadAula="GB";
					valorAula=valorAula/deKBaGB;
				}
				else
				{	unidadAula="MB";
					valorAula=valorAula/deKBaMB;
				}
			}
			String valorSelAula = ManejoString.cortarDoubleSinDecimal(valorAula);
			String id = aula.getId().toString();
			html+="       <td><input name=\"espacioAlmac"+id+"\" type=\"number\" class=\"cargaInput\" id=\""+"espacioAlmac"+id+"\" "+"value=\""+valorSelAula+"\" min=\"1\" max=\"999\" style=\"width:50px\" />\n";
			html+=UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadAlmac"+id,unidadAula)+"</td>\n";
			html+="      <td><input type=\"checkbox\" class=\"checkAula\" id=\"checkbox_"+id+"\" name=\"checkbox_"+id+"\" value=\"checked\" title=\"Seleccionar para cambiar\" /> </td>\n";
			html+="      </tr>\n";
			
			// Commission rows follow their aula, and their usage counts only the
			// additional-material folder.
			Vector comisiones = controlAula.getComisionesDelAula(aula.getId());
			for (int j=0; j<comisiones.size(); j++)
			{
				html+="      <tr>\n";
				Comision comision=(Comision)comisiones.elementAt(j);
				idsAulas.add(comision.getId());
				html+="       <td>Comisión";
				html+=TagsHTML.inputHidden("TipoAula"+comision.getId(),"","Comision");
				String detalleCom="";
				detalleCom+=comision.getNombre()+"-Aula: "+comision.getAulaCompuesta().getNombre();
				html+="       <td title=\""+detalleCom+"\">"+ManejoString.reduceNombre(comision.getNombre(),35)+"</td>";
				html+="       <td title=\""+detalleOrg+"\">"+ManejoString.reduceNombre(detalleOrg,30)+"</td>";
				html+="       <td><center>"+porcentajeUsadoAula(comision,"Comision",false)+"</center></td>\n";
				html+="       <td>"+Utils.valorUnidadAlmacenamiento(comision.getEspacioFisicoDisponible().doubleValue())+"</td>\n";
				double valorCom = comision.getEspacioFisicoDisponible().doubleValue();
				String unidadCom="KB";
				if(valorCom>=1000)
				{	
					if(valorCom>=1000000)
					{	unidadCom="GB";
						valorCom=valorCom/deKBaGB;
					}
					else
					{	unidadCom="MB";
						valorCom=valorCom/deKBaMB;
					}
				}
				String valorSelCom = ManejoString.cortarDoubleSinDecimal(valorCom);
				String idc = comision.getId().toString();
				html+="       <td><input name=\"espacioAlmac"+idc+"\" type=\"number\" class=\"cargaInput\" id=\""+"espacioAlmac"+idc+"\" "+"value=\""+valorSelCom+"\" min=\"1\" max=\"999\" style=\"width:50px\" />\n";
				html+=UtilsGenerarHtml.todasUnidadesAlmacenamiento("unidadAlmac"+idc,unidadCom)+"</td>\n";
				html+="      <td><input type=\"checkbox\" class=\"checkAula\" id=\"checkbox_"+idc+"\" name=\"checkbox_"+idc+"\" value=\"checked\" title=\"Seleccionar para cambiar\" /> </td>\n";
				html+="      </tr>\n";
			}
		} 
		
		html+="        </tbody>\n";
		html+="     </table>\n";
		
		String paginaAjax     = pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+"ajaxInvocadoPor"+"=SecretariaCampus&"+"ajaxSubseccion"+"=GestionarPedidosAlmacenamiento&"+"ajaxAccion"+"=actualizarBusquedaSeguimientoAlmacMaterial&AccionBusquedaSAM=GuardarInfoAula";
		html+="<div align=\"center\"><input class=\""+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"\" type=\"button\" onclick=\"actualizarListadoSeguimientoPorCambio('"+paginaAjax+"')\" name=\"Buscar\" value=\"Cambiar Datos\"></div>\n";

		html+="</form>\t\n";
		html+=htmlHiddenTipoAula;
		html+="   </fieldset><br/></div>\n";
		pagina.getSession().setAttribute(PARAMETROS_PAGINAS.IDS_AULAS, idsAulas);
	}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","generarHTMLTablaInformacionAulas");}
				return html;
	}

	/**
	 * Entry point for the search button. It reads the form, normalizes the organization and date
	 * filters, then picks a table by tipoBusqueda. 'seguimientoCambioAlm' gives the tracking
	 * table. 'informacionCampus' gives the persons table for TipoCambioAlmacenamiento 'Personal'
	 * or the aulas table for 'Aula'; any other combination returns an empty string. A missing
	 * tipoAula or tipoBusqueda makes compareTo throw.
	 */
	public String actualizarTablaBusqueda() throws Exception
	{	String html="";
	try
	{
		String tipoBusqueda=pagina.getParameter("tipoBusqueda");
		String tipoCambio = pagina.getParameter("TipoCambioAlmacenamiento");
		String apellido=pagina.getParameter("apellido");
		String nombre=pagina.getParameter("nombres");
		String numero_doc=pagina.getParameter("documento");
		String tipoAula = pagina.getParameter("busquedaTipoAula");
		String aula = pagina.getParameter("busquedaAula");
		String buscarPorFechas = pagina.getParameter("busquedaFechas");
		String ultCambio = pagina.getParameter("BusquedaUltimosCambios");

		String busqFac="Todas";
		String busqTipoOrg = "Todas";
		
		// 'Todas' keeps both filters at 'Todas'. The CAMPUS choice sets the type to CAMPUS and the
		// faculty to the id of the first Organizacion named CAMPUS. Any other value is a type id,
		// so the type becomes FACULTAD and the faculty comes from busquedaFacultad_<that id>.
		if (tipoAula.compareTo("Todas")!=0)
		{
			if (tipoAula.compareTo(TIPO_AULAS.CAMPUS)==0)
			{	busqTipoOrg = TIPO_AULAS.CAMPUS;
				// The found Organizacion is cast to Aula; elementAt(0) throws if no organization
				// has that name.
				Aula campus = (Aula)persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Organizacion","nombre==\""+TIPO_AULAS.CAMPUS+"\"").elementAt(0);
				busqFac = campus.getId().toString();
			}else 	{
				busqTipoOrg = TIPO_AULAS.FACULTAD;
				busqFac=pagina.getParameter("busquedaFacultad_"+tipoAula);
			}
		}
				
		// The defaults cover the current month up to today, and each date parameter that is
		// present replaces its default.
		Timestamp fechaFin =Utils.hoySqlDate24Horas();
		Timestamp fechaIni = Utils.fechaInicioMes(fechaFin.getMonth()+1);
		
		// Each date is parsed with Utils.strToSqlDateDB. Adding 86399999 ms to the end date moves
		// it from midnight to 23:59:59.999 of that day, one millisecond short of 24 hours.
		if (pagina.getParameter("busquedaFechaIni")!=null)
		 	fechaIni = new Timestamp(Utils.strToSqlDateDB(pagina.getParameter("busquedaFechaIni")).getTime());
		// La fecha de fin incluye el dia completo
		if (pagina.getParameter("busquedaFechaFin")!=null)
		 	fechaFin = new Timestamp(Utils.strToSqlDateDB(pagina.getParameter("busquedaFechaFin")).getTime()+86399999);

		// Both checkboxes count as ticked only when their value is exactly 'verdadero'; a missing
		// parameter leaves false.
		boolean ultimosCambios= false;
		if (ultCambio!=null)
			if (ultCambio.compareTo("verdadero")==0)
				ultimosCambios = true;
		
		boolean buscarFechas=false;
		if (buscarPorFechas!=null)
			if (buscarPorFechas.compareTo("verdadero")==0)
				buscarFechas = true;
		
		if (tipoBusqueda.compareTo("seguimientoCambioAlm")==0)
		{
			html=generarHTMLTablaCambioAlmacenamiento(tipoCambio, apellido, nombre, numero_doc, tipoAula, busqTipoOrg, busqFac, aula, buscarFechas,fechaIni, fechaFin, ultimosCambios);
		}
		if (tipoBusqueda.compareTo("informacionCampus")==0)
		{
			if (tipoCambio.compareTo("Personal")==0)
				html=generarHTMLTablaInformacionPersonas(apellido, nombre, numero_doc);
			if (tipoCambio.compareTo("Aula")==0)
				html=generarHTMLTablaInformacionAulas(tipoAula,busqTipoOrg, busqFac, aula);
		}
	}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","actualizarTablaBusqueda");}
		
		return html;		
	}
	
	/**
	 * Space used in KB by an aula-level entry. For nivel 'Aula' it is the material folder plus the
	 * software folder when there is one. For any other nivel it is only the additional-material
	 * folder, or 0 when there is none. Commissions are passed in as Aula, so 'Comision' takes the
	 * second branch.
	 */
	private double espacioUsadoAula(Aula aula, String nivel)throws Exception
	{	double espacioTotalUtilizado=0;
		try
		{
			Float espacioUtilizadoMaterial = new Float(0);
			Float espacioUtilizadoSoftware = new Float(0);
			if (nivel.compareTo("Aula")==0)
			{
				// At this level aula.getMaterial() must exist; the software folder is optional.
				espacioUtilizadoMaterial=getEspacioUtilizadoSegunCarpeta(aula.getMaterial().getId());
				if(aula.getSoftware()!=null)
					espacioUtilizadoSoftware=getEspacioUtilizadoSegunCarpeta(aula.getSoftware().getId());
				espacioTotalUtilizado=espacioUtilizadoMaterial.doubleValue()+espacioUtilizadoSoftware.doubleValue();
			}
			else
			{
				if(aula.getMaterialAdicional()!=null)
					espacioTotalUtilizado=getEspacioUtilizadoSegunCarpeta(aula.getMaterialAdicional().getId()).doubleValue();
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","espacioUsadoAula");}
		return espacioTotalUtilizado;
	}
	
	/**
	 * Converts espacioUsadoAula to the given unit with the same factors as the limits, then
	 * formats it with cortarDouble; a unit other than GB or MB keeps KB. Callers parse the string
	 * back with Double.parseDouble. Returns null if an exception went to generarExcepcion and that
	 * call returned.
	 */
	private String espacioUsadoUnidad(Aula aula, String nivel, String unidad)throws Exception
	{	
		try
		{
			double espacioTotalUtilizado=espacioUsadoAula(aula,nivel);
			if (unidad.compareTo("GB")==0)
				espacioTotalUtilizado=espacioTotalUtilizado/deKBaGB;
			else
				if (unidad.compareTo("MB")==0)
					espacioTotalUtilizado=espacioTotalUtilizado/deKBaMB;
			return ManejoString.cortarDouble(espacioTotalUtilizado);
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","espacioUsadoUnidad");}
		return null;
	}
	
	/**
	 * Usage of an aula or commission as a percent of its own limit, computed as used*100/limit.
	 * Example: 250000 KB used of 1000000 KB gives 25. With detalle it returns a sentence with the
	 * used size, the percent and the limit; without it, just the percent and a % sign. A zero
	 * limit makes the floating division give Infinity or NaN instead of throwing.
	 */
	private String porcentajeUsadoAula(Aula aula, String nivel, boolean detalle)throws Exception
	{	String html = "";
		try
		{
			double espacioTotalUtilizado=espacioUsadoAula(aula,nivel);
			Float porcentaje=new Float(espacioTotalUtilizado*100/aula.getEspacioFisicoDisponible().floatValue());
			if(detalle)
			{
				html += "Usa ";
				html+=Utils.valorUnidadAlmacenamiento(espacioTotalUtilizado);
				html += " (";
				html+=ManejoString.cortarDouble(new Double(porcentaje.doubleValue()));
				html += "%)";
				html += " de sus ";
				html+=Utils.valorUnidadAlmacenamiento(aula.getEspacioFisicoDisponible().doubleValue());
			}
			else
			{
				html+=ManejoString.cortarDouble(new Double(porcentaje.doubleValue()));
				html += "%";
			}
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","porcentajeUsadoAula");}
		return html;
	}
	
	/**
	 * Percent of a person's personal-folder usage against their personal limit. It creates missing
	 * data on the way: a new persisted configuration when the person has none, the default
	 * CUPO_ESPACIO_FISICO_CARPETA_PERSONAL when the limit is null, and a personal folder when the
	 * person has none.
	 */
	private String porcentajeUsadoPersona(Long idPersona)throws Exception
	{	String html = "";
		try
		{
			double espacioTotalUtilizado=0;
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			ConfiguracionPersonal confPers=null;
			if (persona.getConfiguracionPersonal()==null)
			{
				confPers = new ConfiguracionPersonal(); 
				persistencia.hacerPersistente(confPers);
				persona.setConfiguracionPersonal(confPers);
			}else{
				confPers=persona.getConfiguracionPersonal();
			}
			if (confPers.getEspacioFisicoDisponible()==null)
			{
				confPers.setEspacioFisicoDisponible(new Float(CONSTANTES_ENTERAS.CUPO_ESPACIO_FISICO_CARPETA_PERSONAL));
			}
			// Si la persona aun no tiene carpeta personal, se crea
			MiMaterial carpetaPersonal = persona.getCarpetaPersonal();
			if (carpetaPersonal==null)
			{
				String pathCarpeta=Singleton.HOME_DIR_CARPETA_PERSONAL;
				// The folder name is built from fixed prefixes followed by the person id and the
				// document number.
				String nombreCarpetaPersonal = "idPersona"+persona.getId()+"nroDoc"+persona.getNumeroDoc();
				ControlMaterial controlMaterial = new ControlMaterial(persistencia);
				controlMaterial.crearCarpetaPersonal(persona.getId(), pathCarpeta, nombreCarpetaPersonal);
				// Reloads the person so getCarpetaPersonal returns the folder crearCarpetaPersonal
				// just made; confPers still refers to the configuration obtained above.
				persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona",idPersona);
			}
			// Usage comes from the person's personal folder, in KB like the limit.
			espacioTotalUtilizado=getEspacioUtilizadoSegunCarpeta(persona.getCarpetaPersonal().getId()).doubleValue();
			
			Float porcentaje=new Float(espacioTotalUtilizado*100/confPers.getEspacioFisicoDisponible().floatValue());
			html+=ManejoString.cortarDouble(new Double(porcentaje.doubleValue()));
			html += "%";
		}
		catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","porcentajeUsadoPersona");}
		return html;
	}
	
	/**
	 * Saves new limits for the selected tracking records. It considers only the ids stored under
	 * idsSeguimientoAlmacMat by the last tracking table, keeping each one whose checkbox_<id>
	 * equals 'checked' ignoring case. Each kept id's espacioAlmac<id> and unidadAlmac<id> are
	 * converted to KB and added in the same order, so the two vectors passed to the controller
	 * stay parallel. With no session list, the controller gets empty vectors.
	 */
	public void guardarCambiosAlmacenamientoSeguimAdmin() throws Exception
	{	
		try
		{
			Vector idsTodasSolic = (Vector)pagina.getSession().getAttribute("idsSeguimientoAlmacMat");

			Vector idsSolicProc = new Vector();
			if (idsTodasSolic!=null)
			for (int i=0; i< idsTodasSolic.size();i++)
			{
				Object item=idsTodasSolic.elementAt(i);
				String eliminar = pagina.getParameter("checkbox_"+item);
				if (eliminar!=null && eliminar.equalsIgnoreCase("checked"))
				{
					idsSolicProc.add(item);
				}
			}
			Vector espacioSolic=new Vector();
			for (int i=0; i< idsSolicProc.size();i++)
			{
				Long idSegMat=(Long)idsSolicProc.elementAt(i);
				String espacio = pagina.getParameter("espacioAlmac"+idSegMat);
				String unidad = pagina.getParameter("unidadAlmac"+idSegMat);
				
				// Example: 5 with GB becomes 5000000 KB, and a unit other than MB or GB stays KB.
				// A non-numeric value throws and stops the whole batch before the controller is
				// called.
				float espacioAula = Float.parseFloat(espacio);
				if (unidad.compareTo("MB")==0)
					espacioAula=espacioAula*1000;
				if (unidad.compareTo("GB")==0)
					espacioAula=espacioAula*1000000;
				espacioSolic.add(new Float(espacioAula));
			}
				
			controlConfiguracionAlmacenamiento.actualizarAlmacenamientoSeguimAdmin(idsSolicProc,espacioSolic,pagina.getIdPersona());
			
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","guardarCambiosAlmacenamientoSeguimAdmin");}
	}

	/**
	 * Same selection and conversion as for tracking records, using the person ids stored under
	 * IdsPersonas by the persons table; the fields are keyed by person id.
	 */
	public void guardarCambiosAlmacenamientoPersonaAdmin()throws Exception
	{
		try
		{
			Vector idsPersonas = (Vector)pagina.getSession().getAttribute("IdsPersonas");

			Vector idsPersSolic = new Vector();
			if (idsPersonas!=null)
			for (int i=0; i< idsPersonas.size();i++)
			{
				Object item=idsPersonas.elementAt(i);
				String eliminar = pagina.getParameter("checkbox_"+item);
				if (eliminar!=null && eliminar.equalsIgnoreCase("checked"))
				{
					idsPersSolic.add(item);
				}
			}
			Vector espacioSolic=new Vector();
			for (int i=0; i< idsPersSolic.size();i++)
			{
				Long idPers=(Long)idsPersSolic.elementAt(i);
				String espacio = pagina.getParameter("espacioAlmac"+idPers);
				String unidad = pagina.getParameter("unidadAlmac"+idPers);
				
				float espacioAula = Float.parseFloat(espacio);
				if (unidad.compareTo("MB")==0)
					espacioAula=espacioAula*1000;
				if (unidad.compareTo("GB")==0)
					espacioAula=espacioAula*1000000;
				espacioSolic.add(new Float(espacioAula));
			}
				
			controlConfiguracionAlmacenamiento.actualizarAlmacenamientPersonasAdmin(idsPersSolic,espacioSolic,pagina.getIdPersona());
			
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","guardarCambiosAlmacenamientoPersonaAdmin");}
	}

	/**
	 * Same selection as the other admin saves, using the mixed aula and commission ids under
	 * PARAMETROS_PAGINAS.IDS_AULAS. A third parallel vector carries the hidden TipoAula<id> value,
	 * 'Aula' or 'Comision', so the controller gets the id, KB size and type at the same index.
	 */
	public void guardarCambiosAlmacenamientoAulaAdmin()throws Exception
	{
		try
		{
			Vector idsAulas = (Vector)pagina.getSession().getAttribute(PARAMETROS_PAGINAS.IDS_AULAS);

			Vector idsAulasSolic = new Vector();
			if (idsAulas!=null)
			for (int i=0; i< idsAulas.size();i++)
			{
				Object item=idsAulas.elementAt(i);
				String eliminar = pagina.getParameter("checkbox_"+item);
				if (eliminar!=null && eliminar.equalsIgnoreCase("checked"))
				{
					idsAulasSolic.add(item);
				}
			}
			Vector espacioSolic=new Vector();
			Vector tiposAulas = new Vector();
			for (int i=0; i< idsAulasSolic.size();i++)
			{
				Long idAula=(Long)idsAulasSolic.elementAt(i);
				String espacio = pagina.getParameter("espacioAlmac"+idAula);
				String unidad = pagina.getParameter("unidadAlmac"+idAula);
				String tipoAula= pagina.getParameter("TipoAula"+idAula);
				float espacioAula = Float.parseFloat(espacio);
				if (unidad.compareTo("MB")==0)
					espacioAula=espacioAula*1000;
				if (unidad.compareTo("GB")==0)
					espacioAula=espacioAula*1000000;
				espacioSolic.add(new Float(espacioAula));
				tiposAulas.add(tipoAula);
			}
				
			controlConfiguracionAlmacenamiento.actualizarAlmacenamientoAulasAdmin(idsAulasSolic,espacioSolic,tiposAulas,pagina.getIdPersona());
			
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","guardarCambiosAlmacenamientoAulaAdmin");}
	}

	/**
	 * Resolves the selected pending requests with the limits typed in the request table, using the
	 * ids stored under idsSolicAlmacenamiento. Each value is converted to KB and kept parallel to
	 * its id.
	 */
	public void procesarSolicitudesAlmacenamientoAdmin() throws Exception
	{	
		try
		{
			Vector idsTodasSolic = (Vector)pagina.getSession().getAttribute("idsSolicAlmacenamiento");

			Vector idsSolicProc = new Vector();
			if (idsTodasSolic!=null)
			for (int i=0; i< idsTodasSolic.size();i++)
			{
				Object item=idsTodasSolic.elementAt(i);
				String eliminar = pagina.getParameter("checkbox_"+item);
				if (eliminar!=null && eliminar.equalsIgnoreCase("checked"))
				{
					idsSolicProc.add(item);
				}
			}
			Vector espacioSolic=new Vector();
			for (int i=0; i< idsSolicProc.size();i++)
			{
				Long idSegMat=(Long)idsSolicProc.elementAt(i);
				String espacio = pagina.getParameter("espacioAlmac"+idSegMat);
				String unidad = pagina.getParameter("unidadAlmac"+idSegMat);
				
				float espacioAula = Float.parseFloat(espacio);
				if (unidad.compareTo("MB")==0)
					espacioAula=espacioAula*1000;
				if (unidad.compareTo("GB")==0)
					espacioAula=espacioAula*1000000;
				espacioSolic.add(new Float(espacioAula));
			}
				
			controlConfiguracionAlmacenamiento.procesarSolicitudesAlmacenamiento(idsSolicProc,espacioSolic,pagina.getIdPersona());
			
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","procesarSolicitudesAlmacenamientoAdmin");}
	}
	
	/**
	 * Discards the selected pending requests. Each checked id from idsSolicAlmacenamiento is
	 * loaded as a SeguimientoAlmacenamientoMaterial, and all of them are deleted in one
	 * deletePersistente call. Typed limits are ignored here.
	 */
	public void borrarSolicitudesAlmacenamientoAdmin() throws Exception
	{	
		try
		{
			Vector idsTodasSolic = (Vector)pagina.getSession().getAttribute("idsSolicAlmacenamiento");

			Vector idsSolicProc = new Vector();
			Vector solicAlmac = new Vector();
			if (idsTodasSolic!=null)
			for (int i=0; i< idsTodasSolic.size();i++)
			{
				Object item=idsTodasSolic.elementAt(i);
				String eliminar = pagina.getParameter("checkbox_"+item);
				if (eliminar!=null && eliminar.equalsIgnoreCase("checked"))
				{
					idsSolicProc.add(item);
					Long idSeg=(Long)item;
					SeguimientoAlmacenamientoMaterial segMat = (SeguimientoAlmacenamientoMaterial)persistencia.getObjectoPorId("persistencia.dominio.SeguimientoAlmacenamientoMaterial", idSeg);
					solicAlmac.add(segMat);
				}
			}
			// With nothing selected, the delete call is skipped entirely.
			if (solicAlmac.size()>0) {
				persistencia.deletePersistente(solicAlmac);
			}
			
		}catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","borrarSolicitudesAlmacenamientoAdmin");}
	}
}
