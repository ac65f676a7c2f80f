/*
 * Builds inline jQuery script snippets for pages.
 */
package utils;

public class UtilsHTML {

	
		
	public UtilsHTML(){
		
	}
	
	/**
	 * The returned script makes a click on the general checkbox check every unchecked box of
	 * claseChecks, or uncheck all checked ones; both class names go into the selectors unescaped.
	 */
	public static String seleccionarCheckbox(String claseCheckGeneral,String claseChecks){
		String html = "";
		html += "<script>";
		html += "$(document).ready(function(){" +
				"$(\"."+claseCheckGeneral+"\").click(function(event){" +
				"if($(this).is(\":checked\")) {" +
				"$(\"."+claseChecks+":checkbox:not(:checked)\").attr(\"checked\", \"checked\");" +
				"}else{" +
				"$(\"."+claseChecks+":checkbox:checked\").removeAttr(\"checked\");" +
				"}" +
				"});" +
				"});"; 
		html += "</script>";
		return html;
	}

    public static void main(String [] args){
    }

	

}
