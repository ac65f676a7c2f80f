/* Asignacion en comisiones: quitar a un alumno de su comision borra sus notas en ella. */
function controlAlumnoCambioDeComision(idCasilla, formulario, estabaAsignado) {
	var casilla = document.getElementById(idCasilla);
	if (estabaAsignado && !casilla.checked && !confirm('Al quitar al alumno de la comision se eliminan sus notas en ella. Desea continuar?'))
		casilla.checked = true;
}

/* Graba las comisiones tildadas de cada alumno. */
function sbmtForm() {
	var formulario = document.getElementById('crearCurso');
	formulario.grabarDatos.value = 'S';
	formulario.submit();
}
