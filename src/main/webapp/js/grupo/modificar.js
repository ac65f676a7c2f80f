/* Modificar un grupo (helpers/grupo/jerarquia/HelperModificar). */

/* El grupo necesita nombre; con controlarLider, lider y co-lider no pueden ser la misma persona. */
function ValidateFormModificandoGrupo(controlarLider) {
	var formulario = document.ModificandoGrupo;
	if ($.trim(formulario.nombreDelGrupo.value) == '') {
		alert('Ingrese el nombre del grupo.');
		return;
	}
	if (controlarLider == 1 && formulario.comboLider.value != '-1' && formulario.comboLider.value == formulario.comboLiderSuplente.value) {
		alert(convertirHTMLToString('El l&iacute;der y el co-l&iacute;der no pueden ser la misma persona.'));
		return;
	}
	formulario.submit();
}
