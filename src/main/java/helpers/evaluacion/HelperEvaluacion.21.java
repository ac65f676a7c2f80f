package helpers.evaluacion;

import helpers.Helper;
import persistencia.dominio.Autoexamen;
import persistencia.dominio.Cuestionario;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Examen;
import utils.Utils;

public class HelperEvaluacion extends Helper
{
	/**
	 * Imprime informacion resumida sobre una evaluación en html
	 * @param evalu Evaluación a imprimir
	 * @param tipoEval Tipo de la evaluación (Cuestionario, Autoexamen, Examen)
	 * @return Información de la evaluación en formato html
	 */
	public String imprimirDatosGeneralesEval (Evaluacion evalu, String tipoEval) throws Exception
	{
		String html="";
		try
		{
			if(tipoEval.compareTo("Examen")==0)
			{
				Examen ev = (Examen)persistencia.getObjectoPorId("persistencia.dominio.Examen", evalu.getId());
				
				html+="   <b>Nombre: </b>"+escaparHtml(ev.getNombre())+"<br/>\n";
				html+="   <b>Editar desde comisi&oacute;n: </b>"+(ev.isEditarDesdeComision()?"Si":"No")+"<br/>\n";
				html+="   <b>Publicaci&oacute;n: </b>\n";
				if (ev.isPublicacionAutomatica())
				{
					html += " Autom&aacute;tica<br/>\n";
					
					html+="   <b>Disponible desde: </b>\n";
					html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraInicio())+"&nbsp;&nbsp;";
					html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"<br/>\n";
				}
				else html += " Manual<br/>\n";
				
				html+="  <b>Disponible hasta: </b>D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraFin())+"&nbsp;&nbsp;";
				html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"<br/>\n";
				
				html+="  <b>Entrega automatica al caducar la disponibilidad: </b>"+(ev.isEntregaAutomaticaFecha()?"Si":"No")+"<br/>";
				
				html+="  <b>Duraci&oacute;n: </b>";
				if (ev.isTemporizado())
				{
					String hrD = String.valueOf(ev.getDuracion().getHours());
					String minD = String.valueOf(ev.getDuracion().getMinutes());
					if (ev.getDuracion().getHours()<10)
						hrD="0"+ev.getDuracion().getHours();
					if (ev.getDuracion().getMinutes()<10)
						minD="0"+ev.getDuracion().getMinutes();
					html+=" Hora: "+hrD+" Minutos: "+minD+" <br/>\n";
				}
				else html+=" Sin tiempo limite <br/>\n";
				
				if (ev.isTemporizado() || ev.isEntregaAutomaticaFecha())
				{
					html+="  <b>Avisarle al alumno: </b>\n";
					if (ev.getTpoAdvertencia().getSeconds()>9)
						html+=Utils.getHoraTimestamp(ev.getTpoAdvertencia())+":"+ev.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.<br/>\n";
					else html+=Utils.getHoraTimestamp(ev.getTpoAdvertencia())+":0"+ev.getTpoAdvertencia().getSeconds()+" hh:mm:ss antes de que finalice.<br/>\n";
				}
				
				html+="  <b>Nota para aprobar: </b>"+(ev.getNota()!=0?String.valueOf(ev.getNota()):"Sin Uso")+" <br/>\n";
				
				html+="  <b>Ver notas desde: </b>";
				html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getVerNotasDesde())+"&nbsp;&nbsp;";
				html+="    Hora: "+Utils.getHoraTimestamp(ev.getVerNotasDesde())+"<br/>\n";
				
				html+="  <b>Mostrar respuestas correctas al alumno: </b>"+(ev.isMostrarRtasAlumno()?"Si":"No")+"<br/>\n";
				
				html+="  <b>Organizar preguntas en categor&iacute;as: </b>\n"+(ev.isConPregCategorias()?" Si":" No")+"<br/>\n";
				
				html+="  <b>Visualizaci&oacute;n: </b> Una pregunta por p&aacute;gina<br/>\n";
				html+="  <b>Orden de las preguntas: </b> "+(ev.isOrdenSecuencial()?"Secuencialmente":"Mezclar al azar")+"<br/>\n";
				
				html+="  <b>Preguntas aleatorias: </b>\n";
				if(ev.isPregsAleatorias())
				{
					html+="  Si<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas aleatorias: </b>\n"+ev.getCantidadPAleatorias()+"<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas obligatorias: </b>\n"+ev.getCantidadPObligatorias()+"<br/>\n";
				}
				else
					html+="  No<br/>\n";
				
				html+="  <b>Alcance: </b>"+(ev.isAlcanceAlgunos()?"Para algunos alumnos":"Para todos los alumnos")+"<br/>\n";
				if(ev.isAlcanceAlgunos())
				html+="    <b>Alumnos: </b>"+imprimirListadoPersonas(ev.getAlumnos());
				
				html+="    <b>Compartir con los usuarios: </b>"+imprimirListadoPersonas(ev.getCompartirCon());
				
				html+="    <b>Descripci&oacute;n: </b>\n"+ev.getDetalles()+"<br/>\n";
				
			}
			
			
			if(tipoEval.compareTo("Autoexamen")==0)
			{
				Autoexamen ev = (Autoexamen)persistencia.getObjectoPorId("persistencia.dominio.Autoexamen", evalu.getId());
				
				html+=" <b>Nombre: </b>"+escaparHtml(ev.getNombre())+"<br/>\n";
				html+="    <b>Editar desde comisi&oacute;n: </b>"+(ev.isEditarDesdeComision()?"Si":"No")+"<br/>\n";
				html+="   <b>Publicaci&oacute;n: </b>\n";
				if (ev.isPublicacionAutomatica())
				{
					html += " Autom&aacute;tica<br/>\n";
					
					html+="   <b>Disponible desde: </b>\n";
					html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraInicio())+"&nbsp;&nbsp;";
					html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"<br/>\n";
				}
				else html += " Manual<br/>\n";
				
				html+="    <b>Disponible hasta: </b>D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraFin())+"&nbsp;&nbsp;";
				html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"<br/>\n";
				
				// 11 intentos se muestra como ilimitado
				html+="  <b>Intentos permitidos: </b>"+(ev.getIntentos()==11?"ilimitado":String.valueOf(ev.getIntentos()))+"<br/>\n";
				html+="  <b>Mostrar respuestas correctas al alumno: </b>\n";
				if (ev.isMostrarRtasAlumno())
				{
					html+=" Si<br/>\n";
					html+=" <b>Visualizaci\u00f3n de respuestas correctas: </b>\n"+(ev.isMostrarRtasSiempre()?"Al terminar el autoex\u00e1men":"Al caducar la fecha de realizaci\u00f3n")+"<br/>\n";
				}
				else
					html+=" No<br/>\n";
				
				html+="  <b>Organizar preguntas en categor&iacute;as: </b>\n"+(ev.isConPregCategorias()?" Si":" No")+"<br/>\n";
				
				html+="  <b>Visualizaci&oacute;n: </b> Una pregunta por p&aacute;gina<br/>\n";
				html+="  <b>Orden de las preguntas: </b> "+(ev.isOrdenSecuencial()?"Secuencialmente":"Mezclar al azar")+"<br/>\n";
				html+="  <b>Preguntas aleatorias: </b>\n";
				if(ev.isPregsAleatorias())
				{
					html+="  Si<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas aleatorias: </b>\n"+ev.getCantidadPAleatorias()+"<br/>\n";
					html+="  <b>&nbsp;- Cantidad de preguntas obligatorias: </b>\n"+ev.getCantidadPObligatorias()+"<br/>\n";
				}
				else
					html+="  No<br/>\n";
				html+="    <b>Compartir con los usuarios: </b>"+imprimirListadoPersonas(ev.getCompartirCon());
				
				html+="    <b>Descripci&oacute;n: </b>\n"+ev.getDetalles()+"<br/>\n";
			}	
			
			if(tipoEval.compareTo("Cuestionario")==0)
			{
				Cuestionario ev = (Cuestionario)persistencia.getObjectoPorId("persistencia.dominio.Cuestionario", evalu.getId());
				
				html+="  <b>Nombre: </b>"+escaparHtml(ev.getNombre())+"<br/>\n";
				html+="  <b>Editar desde comisi&oacute;n: </b>"+(ev.isEditarDesdeComision()?"Si":"No")+"<br/>\n";
				html+="  <b>Publicaci&oacute;n: </b>\n";
				if (ev.isPublicacionAutomatica())
				{
					html += " Autom&aacute;tica<br/>\n";
					
					html+="   <b>Disponible desde: </b>\n";
					html+="    D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraInicio())+"&nbsp;&nbsp;";
					html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraInicio())+"<br/>\n";
				}
				else html += " Manual<br/>\n";
				
				html+="    <b>Disponible hasta: </b>D&iacute;a: "+Utils.getStrSqlDate(ev.getFechaHoraFin())+"&nbsp;&nbsp;";
				html+="        Hora: "+Utils.getHoraTimestamp(ev.getFechaHoraFin())+"<br/>\n";
				html+="  <b>Realizaci&oacute;n: </b>\n"+(ev.isObligatorio()?"Obligatoria":"Alternativa")+"<br/>\n";
				html+="  <b>Estad&iacute;sticas: </b>\n"+(ev.isEstadisticasPublicas()?  
						"P&uacute;blicas" 
						: "An&oacute;nimas")+"<br/>\n";
				html+="  <b>Organizar preguntas en categor&iacute;as: </b>\n"+(ev.isConPregCategorias()?" Si":" No")+"<br/>\n";
				html+="  <b>Visualizaci&oacute;n: </b> Una pregunta por p&aacute;gina<br/>\n";
				html+="  <b>Orden de las preguntas: </b> "+(ev.isOrdenSecuencial()?"Secuencialmente":"Mezclar al azar")+"<br/>\n";
				html+="  <b>Compartir con los usuarios: </b>"+imprimirListadoPersonas(ev.getCompartirCon());
				
				html+="  <b>Descripci&oacute;n: </b>\n"+ev.getDetalles()+"<br/>\n";
			}
		}
		catch(Exception ee){Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java", "imprimirDatosGeneralesEval");}
		
		return html;
	}
	
	private static String escaparHtml(String texto)
	{
		if (texto == null) return null;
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
	
}
